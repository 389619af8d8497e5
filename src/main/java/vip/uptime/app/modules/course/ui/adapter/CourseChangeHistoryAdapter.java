/*
 * Lists course-change history grouped by date: each outer row shows one TiaokeDateListBean's date
 * and holds a nested RecyclerView of that date's TiaokeLogListBean entries, drawn by the inner
 * CourseChangeHistoryItemAdapter. Because outer rows are recycled, a bind reuses the nested list's
 * layout manager and adapter when present and only swaps in the new log list.
 */
package vip.uptime.app.modules.course.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;

/**
 * 变更历史
 */

public class CourseChangeHistoryAdapter extends BaseQuickAdapter {

	/**
	 * Holds the nested adapter of whichever row was bound last; each bind overwrites it.
	 */
	private CourseChangeHistoryItemAdapter historyItemAdapter = null;
	public CourseChangeHistoryAdapter(@Nullable List data) {
		super(R.layout.item_course_change_history, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (TimetableAllListEntity.TiaokeDateListBean) item);
	}

	protected void bindItem(BaseViewHolder helper, final TimetableAllListEntity.TiaokeDateListBean entity){
		helper.setText(R.id.tv_time, entity.getTiaokeDate());
		RecyclerView recyclerView = helper.getView(R.id.recyclerView);
		if(recyclerView.getLayoutManager() == null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		}
		if(recyclerView.getAdapter() != null) {
			historyItemAdapter = (CourseChangeHistoryItemAdapter) recyclerView.getAdapter();
			historyItemAdapter.setNewData(entity.getTiaokeLogList());
		}else {
			historyItemAdapter = new CourseChangeHistoryItemAdapter(entity.getTiaokeLogList());
			recyclerView.setAdapter(historyItemAdapter);
		}
	}

	class CourseChangeHistoryItemAdapter extends BaseQuickAdapter{
		public CourseChangeHistoryItemAdapter(@Nullable List<TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean> data) {
			super(R.layout.item_course_change_history_item, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, Object item) {
			bindItem(helper, (TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean) item);
		}

		protected void bindItem(BaseViewHolder helper, TimetableAllListEntity.TiaokeDateListBean.TiaokeLogListBean entity){
			// Type "1" shows only the new value after a fixed label; any other type, null
			// included, shows the log name, old value and new value. Values go into the HTML
			// unchanged, so a null one appears as the text null.
			if("1".equals(entity.getType())){
				helper.setText(R.id.textView, Html.fromHtml("<font color='#4A4A4A'>已调课至</font>　<font color='#8D92A3'>"+entity.getNowValue()+"</font>"));
			}else {
				helper.setText(R.id.textView, Html.fromHtml("<font color='#4A4A4A'>"+entity.getLogName()+"</font>　<font color='#8D92A3'>"+entity.getOldValue()+"</font>　<font color='#4A4A4A'>变更为</font>　<font color='#8D92A3'>"+entity.getNowValue()+"</font>"));
			}
		}
	}
}
