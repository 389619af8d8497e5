/*
 * Lists courses, each row showing the course name above a nested RecyclerView of its classes drawn
 * by ClassListAdapter; tapping a class opens ClassDetailsActivity with that CouseClassEntity as
 * the "CouseClassObj" extra. Rows are recycled, so margin, nested data and click listener are
 * reset on every bind.
 */
package vip.uptime.app.modules.course.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.course.ui.activity.ClassDetailsActivity;
import vip.uptime.core.utils.AppUtils;

public class CourseClassListAdapter extends BaseQuickAdapter {

	private ClassListAdapter classAdapter;
	public CourseClassListAdapter(List data) {
		super(R.layout.item_course_class_list, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (CourseEntity) item);
	}

	protected void bindItem(BaseViewHolder helper, CourseEntity entity) {
		RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
		// Only the holder at position 0 gets a top gap of 30 passed through AppUtils.dip2px;
		// others clear it, as a recycled holder may keep row 0's margin.
		int margin= AppUtils.dip2px(mContext,30);
		if(helper.getPosition()==0) {
			linearParams.setMargins(0, margin, 0, 0);
		}else {
			linearParams.setMargins(0, 0, 0, 0);
		}
		helper.setText(R.id.tv_name, entity.getName());
		RecyclerView recyclerView = helper.getView(R.id.recyclerView);
		// A row's view finds no layout manager only on its first bind, so the divider is added
		// once instead of stacking on each rebind.
		if(recyclerView.getLayoutManager()==null){
			recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.color_F1F3F8).size(mContext.getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());
		}
		if(recyclerView.getAdapter() != null) {
			classAdapter = (ClassListAdapter) recyclerView.getAdapter();
			classAdapter.setNewData(entity.getClassList());
		}else {
			classAdapter = new ClassListAdapter(entity.getClassList());
			recyclerView.setAdapter(classAdapter);
		}
		classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(mContext, ClassDetailsActivity.class);
				// Reads from the clicked adapter's current data, so a reused nested adapter yields
				// the class now shown.
				intent.putExtra("CouseClassObj",(CouseClassEntity)adapter.getData().get(position));
				AppUtils.startActivity(mContext,intent);
			}
		});
	}
}
