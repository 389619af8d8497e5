package vip.uptime.b.app.config;

import com.bumptech.glide.request.RequestOptions;

import vip.uptime.b.app.R;

/** The Glide options of the app's pictures: avatars in lists, the teacher on a lesson's page, others. */
public class ImageOptions {
    public static final RequestOptions avatarOptions = new RequestOptions()
            .placeholder(R.drawable.bg_user_avatar_gray).error(R.drawable.bg_user_avatar_gray).circleCrop();
    public static final RequestOptions detailOptions = new RequestOptions()
            .placeholder(R.drawable.bg_user_avatar_gray).error(R.drawable.bg_user_avatar_gray).centerCrop();
    public static final RequestOptions defaultOptions = new RequestOptions()
            .placeholder(R.drawable.bg_user_avatar_gray).error(R.drawable.bg_user_avatar_gray);
}
