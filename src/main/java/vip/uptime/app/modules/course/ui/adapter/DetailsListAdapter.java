/*
 * Lists the students of one lesson, each row showing name, attendance status, lesson hours, and
 * markers driven by isYue and isChaban. Tapping a row hands that student and the value set through
 * setClock to a ClockInHelper built from the constructor's Activity, whose callback comes through
 * setStudentListener. Once a row lays out, its title width is capped to fit the container.
 */
package vip.uptime.app.modules.course.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.ui.helper.ClockInHelper;
import vip.uptime.core.utils.AppUtils;

public class DetailsListAdapter extends BaseQuickAdapter {

	private ClockInHelper clockInHelper;
	private String clock;

	public DetailsListAdapter(Activity activity,@Nullable List<DaokeDetailEntity.StuListBean> data) {
		super(R.layout.item_couse_details_list, data);
		clockInHelper = new ClockInHelper(activity);
	}

	/**
	 * The hours a lesson takes, passed along with each tapped student. It stays null until this
	 * setter is called.
	 */
	public void setClock(String clock) {
		this.clock = clock;
	}

	public void setStudentListener(ClockInHelper.ClockInCallback callback) {
		clockInHelper.setCallback(callback);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (DaokeDetailEntity.StuListBean) item);
	}

	protected void bindItem(BaseViewHolder helper, final DaokeDetailEntity.StuListBean entity) {
		helper.setText(R.id.txt_title, entity.getName());
		helper.setText(R.id.txt_content, entity.getStatus());
		helper.setText(R.id.txt_useClock, entity.getUseClock()+"课时");
		// The status picks the color: 未到 gets one, 已请假 another, and any other value, null
		// included, a neutral third.
		if("未到".equals(entity.getStatus())){
			helper.setTextColor(R.id.txt_content, Color.parseColor("#F66E7E"));
		}else if("已请假".equals(entity.getStatus())){
			helper.setTextColor(R.id.txt_content, Color.parseColor("#50E3C2"));
		}else {
			helper.setTextColor(R.id.txt_content, Color.parseColor("#8D92A3"));
		}
		// setVisible hides the appointment icon but keeps its space, while setGone removes
		// txt_isChaban from layout.
		helper.setVisible(R.id.iv_appoint,"1".equals(entity.getIsYue()));
		helper.setGone(R.id.txt_isChaban, "1".equals(entity.getIsChaban()));
		TextView textView = helper.getView(R.id.txt_title);
		LinearLayout linearLayout = helper.getView(R.id.ll_title);
		// Width is known only after layout, so the cap is set then: if ll_title is 300 px and the
		// gap converts to 60 px, the title gets at most 240 px; the listener then removes itself.
		linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				textView.setMaxWidth(linearLayout.getWidth() - AppUtils.dip2px(mContext,30));
				textView.setMinimumWidth(0);
				linearLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the entity captured at bind time and the clock as it is at click time.
				clockInHelper.showClockIn(entity,clock);
			}
		});
	}
}
