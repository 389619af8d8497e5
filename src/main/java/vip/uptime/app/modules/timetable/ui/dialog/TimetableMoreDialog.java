/*
 * Bottom action sheet offering three timetable actions plus cancel, each action forwarded to a
 * TimetableMoreListener. Every action button calls its listener method when one is set and then
 * dismisses the sheet, so the caller never has to close it. Cancel only dismisses.
 */
package vip.uptime.app.modules.timetable.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.core.utils.AppUtils;

/**
 * 对课表进行更多操作的Dialog
 */
public class TimetableMoreDialog {

    private Dialog dialog;
    private View contentView, closedDivider;
    private TextView deleteButton, closeButton, cancelButton,scheduledCourseButton;
    private TimetableMoreListener listener;
    private List<TimetableSelectTimeEntity.KebiaoResultListBean.KebiaoCountBean> courseCounts = new ArrayList<>();

    public TimetableMoreDialog(Context context) {
        // Shares the ActionSheetDialogStyle theme with the date dialogs; after setContentView the
        // window is anchored to the bottom and widened to the screen.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timetable_more, null);
        deleteButton = contentView.findViewById(R.id.tv_del);
        closeButton = contentView.findViewById(R.id.tv_closed);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        closedDivider = contentView.findViewById(R.id.v_closed);
        scheduledCourseButton = contentView.findViewById(R.id.tv_ScheduledCourse);

        dialog.setContentView(contentView);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = AppUtils.getScreenWidth(context);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        // The listener is called first and the sheet dismissed afterwards, so the callback runs
        // while the dialog is still showing. A null listener makes the tap only close the sheet.
        scheduledCourseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onScheduledCourse();
                dialog.dismiss();
            }
        });

        // Same listener-then-dismiss order as the other actions; this button maps to onDelete.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onDelete();
                dialog.dismiss();
            }
        });
        // Same listener-then-dismiss order; this button maps to onClose.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClose();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Can be set even after show, because each click reads the field at the moment it happens.
     */
    public void setListener(TimetableMoreListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * One method per action button, so a caller has to implement all three even if it handles only
     * one.
     */
    public interface TimetableMoreListener {

        void onScheduledCourse();//已排课程

        void onDelete();//删除调课

        void onClose();//停课
    }
}
