/*
 * Binds follow-up records to rows of the record list layout. Each row shows the remarks, contact
 * way, creation date and follow-up user name, and hides the contact-way view and the title row
 * when their text is empty.
 */
package vip.uptime.b.app.modules.notepad.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.notepad.model.entity.NotepadRecordEntity;

/**
 * Desc：跟进记录列表
 */
public class NotepadRecordAdapter extends BaseQuickAdapter<NotepadRecordEntity, BaseViewHolder> {

    public NotepadRecordAdapter(List<NotepadRecordEntity> data) {
        super(R.layout.item_notepad_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotepadRecordEntity item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, NotepadRecordEntity item) {
        helper.setText(R.id.tv_remarks, item.getRemarks());
        // The second argument true shows the view; an empty or null contact way hides it.
        helper.setGone(R.id.tv_contactWay, !TextUtils.isEmpty(item.getContactWay()));
        helper.setText(R.id.tv_contactWay, item.getContactWay());
        // The date view is filled from the creation date, not the remind date.
        helper.setText(R.id.tv_remindDate, item.getCreateDate());
        helper.setText(R.id.tv_reFollowUserName, item.getReFollowUserName());
        // A name that is empty or only whitespace hides the whole title row.
        if("".equals(item.getReFollowUserName().trim())){
            helper.setGone(R.id.ll_title, false);
        }else{
            helper.setGone(R.id.ll_title, true);
        }
    }
}
