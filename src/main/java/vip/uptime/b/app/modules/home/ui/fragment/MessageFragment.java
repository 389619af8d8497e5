/*
 * Shows three counts that MainActivity owns. It takes the cached MainActivity.noticeCount when its
 * view is built, then follows NoticeCountEvent updates while that view exists.
 */
package vip.uptime.b.app.modules.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.NoticeCountEvent;
import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;

/** The messages tab: the notice, birthday and leave counts that MainActivity loads. */
public class MessageFragment extends Fragment {
    private TextView tvNoticeCount;
    private TextView tvBirthCount;
    private TextView tvLeaveCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        tvNoticeCount = view.findViewById(R.id.tv_notice_count);
        tvBirthCount = view.findViewById(R.id.tv_birth_count);
        tvLeaveCount = view.findViewById(R.id.tv_leave_count);
        // Covers counts loaded before this fragment subscribed; if none are cached, the fields
        // keep the layout's text until an event arrives.
        if (MainActivity.noticeCount != null) showCounts(MainActivity.noticeCount);
        // Paired with the unregister in onDestroyView, so events never reach the TextViews of a
        // destroyed view. A re-created view also never registers twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the TextViews can be set directly; an event carrying no
     * counts is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeCountEvent event) {
        if (event.getNoticeCount() != null) showCounts(event.getNoticeCount());
    }

    private void showCounts(NoticeCountEntity counts) {
        tvNoticeCount.setText(String.valueOf(counts.getNoticeCount()));
        tvBirthCount.setText(String.valueOf(counts.getBirthCount()));
        tvLeaveCount.setText(String.valueOf(counts.getLeaveCount()));
    }
}
