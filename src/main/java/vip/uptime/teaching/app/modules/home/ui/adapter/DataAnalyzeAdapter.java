/*
 * Fills a list of per-class analysis rows, each showing a class name, the daokelv value and the
 * maolirun value with a yuan sign in front. convert hands each item to bindData. The all-classes
 * summary row is drawn in bold only when it sits at position 0; every other row is drawn in plain
 * weight.
 */
package vip.uptime.teaching.app.modules.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.welcome.model.entity.HomeManagerEntity;

public class DataAnalyzeAdapter extends BaseQuickAdapter<HomeManagerEntity.DataAnalyzeListBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HomeManagerEntity.DataAnalyzeListBean item) {
        bindData(helper,item);
    }

    /**
     * The layout is fixed; the Activity argument is accepted but not kept.
     */
    public DataAnalyzeAdapter(Activity activity, @Nullable List<HomeManagerEntity.DataAnalyzeListBean> datas) {
        super(R.layout.item_home_data_list, datas);
    }



    /**
     * The bold flag is set on the TextView paint, which a recycled view keeps. The else branch
     * therefore clears it, so a view that once showed the summary row goes back to plain text; a
     * row named like the summary but not at position 0 also stays plain.
     */
    protected void bindData(BaseViewHolder helper, HomeManagerEntity.DataAnalyzeListBean item) {
        helper.setText(R.id.tv_name,item.getClassName());
        helper.setText(R.id.tv_daokelv,item.getDaokelv());
        // The value is shown exactly as received, after the currency sign, with no number
        // formatting.
        helper.setText(R.id.tv_maolirun,"¥"+item.getMaolirun());
        // the leading "all classes" summary row is shown in bold
        if ("全部班级".equals(item.getClassName())&&helper.getPosition()==0){
            ((TextView)helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(true);
            ((TextView)helper.getView(R.id.tv_daokelv)).getPaint().setFakeBoldText(true);
            ((TextView)helper.getView(R.id.tv_maolirun)).getPaint().setFakeBoldText(true);
        }else {
            ((TextView)helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(false);
            ((TextView)helper.getView(R.id.tv_daokelv)).getPaint().setFakeBoldText(false);
            ((TextView)helper.getView(R.id.tv_maolirun)).getPaint().setFakeBoldText(false);
        }


    }

}
