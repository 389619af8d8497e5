/*
 * Displays one package card passed in as the serializable "CardObj" extra, loads the card's
 * students and courses through the presenter, and lets staff change the card or the students'
 * courses and classes. initView builds the reusable dialogs, wires row clicks and card actions,
 * and registers on the EventBus. initData then binds the card, and binding ends with a detail
 * request whose answer arrives in showCardDetail. Presenter callbacks come back as confirm*
 * prompts, which resend the same request with sure set to "1", or as on*Success methods. Row
 * clicks record the target student and old class in fields that the shared pickers read later, and
 * initView must run before any binding because binding uses actionDialog.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.CardChangedEvent;
import vip.uptime.b.app.event.CardListEvent;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.contract.StudentSetmealDetailsContract;
import vip.uptime.b.app.modules.student.di.component.DaggerStudentSetmealDetailsComponent;
import vip.uptime.b.app.modules.student.di.module.StudentSetmealDetailsModule;
import vip.uptime.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import vip.uptime.b.app.modules.student.presenter.StudentSetmealDetailsPresenter;
import vip.uptime.b.app.modules.student.ui.adapter.SetmealStudentAdapter;
import vip.uptime.b.app.modules.student.ui.dialog.CardConfirmDialog;
import vip.uptime.b.app.modules.student.ui.dialog.CourseClassDialog;
import vip.uptime.b.app.modules.student.ui.dialog.RefundCardDialog;
import vip.uptime.b.app.modules.student.ui.dialog.SetmealActionDialog;
import vip.uptime.app.modules.timetable.ui.dialog.DateRangeDialog;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

/**
 * Shows one student's package card (dates, price, stop period, state background) and the students
 * and courses on it, and runs card actions: edit, stop, cancel stop, refund, delete, add course,
 * change course or class, drop course. Every successful change posts CardChangedEvent.
 */
public class StudentSetmealDetailsActivity extends BaseToolbarActivity<StudentSetmealDetailsPresenter> implements StudentSetmealDetailsContract.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Marks an expired card: shown in the expired branch of bindCardDetails, hidden for a normal
     * card and after a refund.
     */
    @BindView(R.id.iv_card_invalid)
    ImageView ivCardInvalid;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_courseSituation)
    TextView tv_CourseSituation;
    /**
     * Stop-period row: visible only when isViewStop is "1" and both stop dates are non-empty, and
     * always hidden for a closed card.
     */
    @BindView(R.id.ll_stopEnd)
    LinearLayout llStopEnd;
    @BindView(R.id.tv_stopEndDate)
    TextView tvStopEndDate;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    /**
     * Marks a closed (refunded) card; shown by bindCardDetails and onCardRefunded.
     */
    @BindView(R.id.iv_card_Close)
    ImageView ivCardClose;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_cardName)
    TextView txtCardName;
    @BindView(R.id.txt_companyName)
    TextView txtCompanyName;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_cardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;

    /**
     * Replaced wholesale by a matching card from CardListEvent and changed in place after stop,
     * cancel-stop and refund. Its flags are strings compared against "1".
     */
    private StudentDetailsEntity.CardListBean cardBean;// 本页对象
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    /**
     * Built over stuList itself, so clearing and refilling that list and then calling
     * notifyDataSetChanged is how rows are refreshed.
     */
    private SetmealStudentAdapter cardAdapter;

    /**
     * Row positions from adapter clicks index straight into this list.
     */
    private List<StudentCardDetaileEntity.StuListBean> stuList = new ArrayList<>();
    /**
     * Null until the first showCardDetail; onStopCard does nothing while it is null.
     */
    private StudentCardDetaileEntity cardDetail;
    /**
     * Filled only by showCourses; all three course and class pickers refuse to open while it is
     * empty.
     */
    private List<CourseEntity> courseList = new ArrayList<>(); // 课程列表
    /**
     * Rebuilt on every change-class request from the classes of the course the clicked student is
     * in.
     */
    private List<CouseClassEntity> classList = new ArrayList<>(); // 选班或者换班 ： 显示的是和自己所在卡套餐班级同课程的
    /**
     * Copied from cardBean on every bind and sent with every course, class and drop request.
     */
    private String stuGroupId;
    /**
     * Overwritten on every row child click, before the branch on the clicked view, so later dialog
     * callbacks act on the last row touched.
     */
    private String studentId; // 当前正在操作的学员id， 每次换 选操作时编写

    private SetmealActionDialog actionDialog;
    private RefundCardDialog refundDialog;
    /**
     * Add and change course pickers are created on first use and reused after that.
     */
    private CourseClassDialog addCourseDialog;//  增一个课
    private CourseClassDialog changeCourseDialog; // 换一个课


    /**
     * Taken from the "UserId" extra; only the add-course request sends it.
     */
    private String userId;
    /**
     * One instance for all rows; its confirm listener is replaced on each delete click.
     */
    private ConfirmDeleteDialog deleteDialog;
    /**
     * Created once; its listener reads oldClassId, studentId and stuGroupId when a class is
     * picked, not when the dialog is built.
     */
    private NewSingleDialog classDialog;// 选班
    /**
     * Null means the student has no class yet, so a pick becomes select-class instead of
     * change-class.
     */
    private String oldClassId;// 换班存储老班级id

    /**
     * Builds the generated Dagger component around the app component and a module that is handed
     * this activity as the contract view, then injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentSetmealDetailsComponent
                .builder()
                .appComponent(appComponent)
                .studentSetmealDetailsModule(new StudentSetmealDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // packageType is read here, before any course dialog exists, because both course pickers
        // receive it when they are first built.
        packageType = getIntent().getStringExtra("PackageType");
        deleteDialog = new ConfirmDeleteDialog(this);
        cardAdapter = new SetmealStudentAdapter(stuList);
        mRecyclerView.setAdapter(cardAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Transparent 10dp dividers, including one after the last row, give spacing between
        // student cards rather than visible lines.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .showLastDivider().build());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        refundDialog = new RefundCardDialog(getActivity());
        refundDialog.setOnConfirmListener(new RefundCardDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int type, String endDate) {
                // Refund type 2 sends "0" in place of an end date; every other type sends the date
                // chosen in the dialog.
                mPresenter.refundCard(type == 2 ? "0" : endDate, cardBean.getStuGroupId());
            }

        });
        //recyclerview的点击事件
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapt, View view, int position) {
                // Set for every child view, including the delete icon, so the shared pickers and
                // the request objects know which student the row is.
                studentId = stuList.get(position).getStudentId();
                if (view.getId() == R.id.iv_del) {
                    // The listener is replaced each time, so confirming drops the row clicked
                    // last; the dialog's isClose flag is not used here.
                    deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                        @Override
                        public void onConfirm(boolean isClose) {
                            mPresenter.dropCourse(stuList.get(position).getStudentId(), stuGroupId);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();

                } else if (view.getId() == R.id.tv_replace_course) {
                    // The row's current course is passed as the old course so the picker knows
                    // what is being replaced.
                    showChangeCourseDialog(stuList.get(position).getCourseId());

                } else if (view.getId() == R.id.tv_replace_class) {
                    // 根据课程id show dialog
                    oldClassId = stuList.get(position).getClassId();
                    // oldClassId must be stored before the picker opens, because the class
                    // dialog's listener reads it only when a class is picked.
                    showChangeClassDialog(stuList.get(position).getCourseId());

                }
            }
        });

        //  初始化弹窗
        actionDialog = new SetmealActionDialog(this);

        // Each callback matches one entry of the action sheet opened from the overflow menu.
        actionDialog.setOnActionListener(new SetmealActionDialog.OnActionListener() {
            @Override
            public void onEdit() { // 编辑
                // The edit screen gets the current card under the same "CardObj" key this screen
                // reads.
                Intent intent = new Intent(getActivity(), StudentSetmealEditActivity.class);
                intent.putExtra("CardObj", cardBean);
                AppUtils.startActivity(getActivity(), intent);
            }//  编辑

            // Held by the listener object; a new range dialog replaces it on each stop request.
            DateRangeDialog dateDialog;

            @Override
            public void onStopCard() {
                // cardDetail is assigned only in showCardDetail: until the detail has loaded there
                // is no last clock-in date to bound the stop, so nothing opens.
                if (cardDetail == null) return;
                // The detail's last clock-in date is handed to the range dialog together with the
                // activity.
                dateDialog = new DateRangeDialog(getActivity(), cardDetail.getLastClockDate());
                dateDialog.setTitle("请选择停卡时间");
                dateDialog.setListener(new DateRangeDialog.OnDateRangeSelectedListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        CardConfirmDialog confirmDialog = new CardConfirmDialog(getActivity());

                        String newEndDate = "";
                        if (cardBean != null) {
                            // Extends the card by the stop length plus one, so both ends count:
                            // when getDays gives 4 for the chosen range, the end date moves
                            // forward 5 days. With no card the new end date stays the empty
                            // string.
                            newEndDate = DateUtils.getString(DateUtils.addDays(DateUtils.getDate(cardBean.getEndDate(), "yyyy-MM-dd"), DateUtils.getDays(startDate, endDate) + 1), "yyyy-MM-dd");
                        }
                        // newEndDate is reassigned, so it is not effectively final; this final
                        // copy is what the anonymous confirm listener captures.
                        final String extendedEndDate = newEndDate;
                        confirmDialog.setMessage("学员的卡将在" + DateUtils.getString(startDate, "yyyy-MM-dd") + "至" + DateUtils.getString(endDate, "yyyy-MM-dd") + "停止使用，期间无法通过该卡签到打卡，有效期顺延至" + newEndDate + "，请确定是否停卡？");
                        confirmDialog.setOnConfirmListener(new CardConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The stop end date comes before the start date in this call,
                                // followed by the group id and the extended end date.
                                mPresenter.stopCard(DateUtils.getString(endDate, "yyyy-MM-dd"), DateUtils.getString(startDate, "yyyy-MM-dd"), cardBean.getStuGroupId(), extendedEndDate);

                            }
                        });
                        confirmDialog.showDialog();
                    }
                });
                dateDialog.show();

            }   //  停卡

            @Override
            public void onCancelStopCard() {
                CardConfirmDialog confirmDialog = new CardConfirmDialog(getActivity());
                // Reverses the extension made at stop time: if getDays over the stored stop period
                // gives N, the end date moves back N+1 days. The value is only shown in the
                // message; the request below does not send it.
                String restoredEndDate = DateUtils.getString(DateUtils.addDays(DateUtils.getDate(cardBean.getEndDate(), "yyyy-MM-dd"), -(DateUtils.getDays(DateUtils.getDate(cardBean.getStopStartDate(), "yyyy-MM-dd"), DateUtils.getDate(cardBean.getStopEndDate(), "yyyy-MM-dd")) + 1)), "yyyy-MM-dd");
                confirmDialog.setMessage("学员的卡将在" + cardBean.getStopStartDate() + "至" + cardBean.getStopEndDate() + "恢复使用，有效期恢复至" + restoredEndDate + "，请确认是否取消停卡？\n");
                confirmDialog.setOnConfirmListener(new CardConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // No end date is sent; the restored end date arrives through
                        // onCancelStopSuccess.
                        mPresenter.cancelStopCard(null, cardBean.getStuGroupId());
                    }
                });
                confirmDialog.showDialog();
            }   // 取消停卡

            @Override
            public void onRefundCard() {
                // The refund dialog and its confirm listener were built once in initView.
                refundDialog.showDialog();
            }   // 退卡

            @Override
            public void onDeleteCard() {
                CardConfirmDialog confirmDialog = new CardConfirmDialog(getActivity());
                // The message warns that deleting changes teachers' past lesson fees and other
                // financial data.
                confirmDialog.setMessage("此操作将改变老师的历史课时费等财务数据");
                confirmDialog.setOnConfirmListener(new CardConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // On success onCardDeleted posts the change event and closes this screen.
                        mPresenter.deleteCard(cardBean.getStuGroupId());
                    }
                });
                confirmDialog.showDialog();
            }   // 删卡
        });

        // Required for onMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //  传过来的套餐卡对象cardBean
        if (getIntent().hasExtra("CardObj")) {
            // Without this extra cardBean stays null, nothing is bound and no detail is requested.
            cardBean = (StudentDetailsEntity.CardListBean) getIntent().getSerializableExtra("CardObj");
        }

        userId = getIntent().getStringExtra("UserId");
        if (cardBean != null) {
            bindCardDetails();
        }
    }

    private void bindCardDetails() {
        stuGroupId = cardBean.getStuGroupId();
        txtCompanyName.setText("报名来源：" + cardBean.getDataFromStr());
        txtBalance.setText("余额  " + cardBean.getBalance());
        txtCardName.setText(cardBean.getCardName());
        tvPayType.setText(cardBean.getPayType());
        tvCardPrice.setText("¥ " + cardBean.getTotalPay());
        tvDiscountPrice.setText("（已减" + cardBean.getDiscountPrice() + "元)  ");
        tv_CourseSituation.setText(cardBean.getCourseSituation());
        actionDialog.setNotStarted((cardDetail != null && "1".equals(cardDetail.getIsClock())));
        // A start date means the card is open: its range shows with dashes turned into dots and
        // the action sheet is marked started. Without one the card reads as not yet opened and is
        // marked not started.
        if (!TextUtils.isEmpty(cardBean.getStartDate())) {
            tvDate.setText(cardBean.getStartDate().replace("-", ".") + " - " + cardBean.getEndDate().replace("-", "."));
            actionDialog.setNotStarted(false);
        } else {
            tvDate.setText("暂不开卡");
            actionDialog.setNotStarted(true);
        }

        //停卡信息显示
        if ("1".equals(cardBean.getIsViewStop()) && (!TextUtils.isEmpty(cardBean.getStopStartDate()) && !TextUtils.isEmpty(cardBean.getStopEndDate()))) {
            llStopEnd.setVisibility(View.VISIBLE);
            tvStopEndDate.setText("停卡时间：" + cardBean.getStopStartDate().replace("-", ".") + "-" + cardBean.getStopEndDate().replace("-", "."));
        } else {
            llStopEnd.setVisibility(View.GONE);
        }

        // Closed takes priority over expired, and expired over normal. The closed branch also
        // hides the stop row, and each branch sets only its own marker view.
        if ("1".equals(cardBean.getIsClose())) {//退卡的卡
            // Glide loads the drawable asynchronously and sets it as the card background when
            // ready; the SimpleTarget is needed because the target is a background rather than an
            // ImageView.
            Glide.with(this)
                    .load(R.drawable.bg_card_invalid)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            showBackground(resource, transition);
                        }

                        private void showBackground(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlCard.setBackground(resource);
                        }
                    });
            ivCardClose.setVisibility(View.VISIBLE);
            // 退卡的同时让停卡信息为空
            llStopEnd.setVisibility(View.GONE);
        } else if ("1".equals(cardBean.getIsExpire())) {//过期的卡
            Glide.with(this)
                    .load(R.drawable.bg_card_invalid)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            showBackground(resource, transition);
                        }

                        private void showBackground(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlCard.setBackground(resource);
                        }
                    });
            ivCardInvalid.setVisibility(View.VISIBLE);
        } else {//正常使用中的卡
            Glide.with(this)
                    .load(R.drawable.bg_card_valid)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            showBackground(resource, transition);
                        }

                        private void showBackground(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlCard.setBackground(resource);
                        }
                    });

            ivCardInvalid.setVisibility(View.GONE);
        }
        // Every bind, including rebinds from CardListEvent, ends by reloading the detail, whose
        // answer arrives in showCardDetail.
        mPresenter.loadCardDetail(stuGroupId);
    }

    /**
     * Kept so onCardRefunded can clear the menu after it was created.
     */
    private Menu menu;
    private String packageType;

    /**
     * A closed card gets no overflow menu at all; the menu reference is stored either way.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        if (!"1".equals(cardBean.getIsClose())) {
            getMenuInflater().inflate(R.menu.menu_more, menu);
        }
        return true;
    }

    /**
     * A stopped card gets the stopped sheet first, before the closed check. A closed card that is
     * not stopped opens nothing but still consumes the click. Otherwise expired and normal cards
     * get their own sheets.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            if ("1".equals(cardBean.getIsStop())) {
                actionDialog.showStopped();
            } else if (!"1".equals(cardBean.getIsClose())) {
                if ("1".equals(cardBean.getIsExpire())) {
                    actionDialog.showExpired();
                } else {
                    actionDialog.showNormal();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_setmeal_details;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.makeText(getActivity(), msg);
    }

    /**
     * Clears stuList first, so repeated loads replace the rows instead of adding to them.
     */
    @Override
    public void showCardDetail(StudentCardDetaileEntity data) {
        stuList.clear();
        cardDetail = data;
        // 未退卡且未过期时才可能显示增一个课
        if (!"1".equals(cardBean.getIsClose()) && !"1".equals(cardBean.getIsExpire())) {// 正常
            // Adding a course is offered for course type "2", or for type "1" only when the valid
            // count is zero or less. For example, a type "1" card with valid count 2 hides the
            // button and one with 0 shows it.
            if ("2".equals(cardBean.getCardCourseType())
                    || ("1".equals(cardBean.getCardCourseType()) && data.getValidCount() <= 0)) {
                tvAddCourse.setVisibility(View.VISIBLE);
            } else {
                tvAddCourse.setVisibility(View.GONE);
            }
        } else {
            tvAddCourse.setVisibility(View.GONE);
        }
        if (data.getStuList() != null) {
            stuList.addAll(data.getStuList());
        }
        cardAdapter.setIsClose(cardBean.getIsClose());
        cardAdapter.setIsExpire(cardBean.getIsExpire());
        cardAdapter.notifyDataSetChanged();
        // getData returns the list the adapter was built with, which is stuList.
        if (cardAdapter.getData().size() == 0) {
            showNoCourseView();
        }
    }

    @Override
    public void showCourses(PageData<CourseEntity> pageData) {
        courseList.clear();
        if (pageData.getList() != null) {
            courseList.addAll(pageData.getList());
        }
    }

    /**
     * The presenter hands back the request it could not complete and a message. Continuing marks
     * it sure "1" and resends the same object, and cancelling drops it.
     */
    @Override
    public void confirmAddCourse(SetmealAddCourseQo setmealAddCourseQo, String msg) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setmealAddCourseQo.setSure("1");
                        mPresenter.addCourse(setmealAddCourseQo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        // Button colours are set after show because AlertDialog creates its buttons only when
        // shown; getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * Same confirmation flow as adding a course, resending through changeClass.
     */
    @Override
    public void confirmChangeClass(SetmealChangeClassQo setmealChangeClassQo, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("继续换班", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setmealChangeClassQo.setSure("1");
                        mPresenter.changeClass(setmealChangeClassQo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * Same flow, resending through selectClass; this is the prompt for a student who had no class.
     */
    @Override
    public void confirmSelectClass(SetmealChangeClassQo setmealChangeClassQo, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("继续选班", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setmealChangeClassQo.setSure("1");
                        mPresenter.selectClass(setmealChangeClassQo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * Same flow, resending through changeCourse with the request built by changeCourseListener.
     */
    @Override
    public void confirmChangeCourse(SetmealChangeCourseQo setmealChangeCourseQo, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("继续换课", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setmealChangeCourseQo.setSure("1");
                        mPresenter.changeCourse(setmealChangeCourseQo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    public void onAddCourseSuccess() {
        showMessage("添加成功");
        // This page does not reload itself here; listeners of CardChangedEvent are told the card
        // changed.
        EventBus.getDefault().post(new CardChangedEvent());
    }

    /**
     * Like the other success callbacks below, this only shows a message and posts the event; the
     * rows here are not reloaded by this method.
     */
    @Override
    public void onSelectClassSuccess() {
        showMessage("选班成功");
        EventBus.getDefault().post(new CardChangedEvent());
    }

    /**
     * Reached after a delete-icon confirmation sends dropCourse.
     */
    @Override
    public void onDropCourseSuccess() {
        showMessage("退课成功");
        EventBus.getDefault().post(new CardChangedEvent());
    }

    @Override
    public void onChangeClassSuccess() {
        showMessage("换班成功");
        EventBus.getDefault().post(new CardChangedEvent());
    }

    @Override
    public void onChangeCourseSuccess() {
        showMessage("换课成功");
        EventBus.getDefault().post(new CardChangedEvent());
    }

    @Override
    public void onCardRefunded() {
        showMessage("退卡成功");
        EventBus.getDefault().post(new CardChangedEvent());
        // 展示退卡样式
        cardBean.setIsClose("1");
        if ("1".equals(cardBean.getIsClose())) {//退卡的卡
            Glide.with(this)
                    .load(R.drawable.bg_card_invalid)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            showBackground(resource, transition);
                        }

                        private void showBackground(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlCard.setBackground(resource);
                        }
                    });
            ivCardClose.setVisibility(View.VISIBLE);
            // The expired marker is hidden so only the closed marker shows.
            ivCardInvalid.setVisibility(View.GONE);
        } else{
            Glide.with(this)
                    .load(R.drawable.bg_card_valid)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            showBackground(resource, transition);
                        }

                        private void showBackground(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rlCard.setBackground(resource);
                        }
                    });
            ivCardClose.setVisibility(View.GONE);
        }
        // 退卡后隐藏菜单
        if (menu != null) {
            menu.clear();
        }
    }


    @Override
    public void onCardDeleted() {
        showMessage("删除卡成功");
        EventBus.getDefault().post(new CardChangedEvent());
        // Finishing after posting lets listeners refresh while this screen goes away.
        finish();
    }

    @Override
    public void onStopCardSuccess(String stopEndDate, String stopStartDate, String endDate) {
        showMessage("停卡成功");
        if (cardBean != null) {
            cardBean.setIsStop("1");
            cardBean.setStopStartDate(stopStartDate);
            cardBean.setStopEndDate(stopEndDate);
            cardBean.setEndDate(endDate);

            //停卡信息显示
            if ("1".equals(cardBean.getIsViewStop()) && (!TextUtils.isEmpty(cardBean.getStopStartDate()) && !TextUtils.isEmpty(cardBean.getStopEndDate()))) {
                llStopEnd.setVisibility(View.VISIBLE);
                tvStopEndDate.setText("停卡时间：" + cardBean.getStopStartDate().replace("-", ".") + "-" + cardBean.getStopEndDate().replace("-", "."));
            } else {
                llStopEnd.setVisibility(View.GONE);
            }

            tvDate.setText(cardBean.getStartDate().replace("-", ".") + " - " + cardBean.getEndDate().replace("-", "."));
        }
        EventBus.getDefault().post(new CardChangedEvent());
    }

    /**
     * Only the stop flag and end date change; the stop dates stay set, so the stop row keeps
     * showing them when isViewStop is "1".
     */
    @Override
    public void onCancelStopSuccess(String endDate) {
        showMessage("取消停卡成功");
        if (cardBean != null) {
            cardBean.setIsStop("0");
            cardBean.setEndDate(endDate);

            //停卡信息显示
            if ("1".equals(cardBean.getIsViewStop()) && (!TextUtils.isEmpty(cardBean.getStopStartDate()) && !TextUtils.isEmpty(cardBean.getStopEndDate()))) {
                llStopEnd.setVisibility(View.VISIBLE);
                tvStopEndDate.setText("停卡时间：" + cardBean.getStopStartDate().replace("-", ".") + "-" + cardBean.getStopEndDate().replace("-", "."));
            } else {
                llStopEnd.setVisibility(View.GONE);
            }
            tvDate.setText(cardBean.getStartDate().replace("-", ".") + " - " + cardBean.getEndDate().replace("-", "."));
        }
        EventBus.getDefault().post(new CardChangedEvent());
    }


    /**
     * Lets the contract and the dialogs get this screen as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    public void showNoCourseView() {
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it only when there are no rows.
        View noData = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1,
                        (ViewGroup) mRecyclerView.getParent(), false);
        TextView noDataTitle = noData.findViewById(R.id.tv_title);
        noDataTitle.setText("还没有课程信息");
        cardAdapter.removeAllFooterView();
        cardAdapter.setEmptyView(noData);
        mRecyclerView.setAdapter(cardAdapter);
    }

    // 换课
    private CourseClassDialog.OnCourseClassSelectedListener changeCourseListener = new CourseClassDialog.OnCourseClassSelectedListener() {
        @Override
        public void onSelected(CourseEntity course, CouseClassEntity courseClass) {
            SetmealChangeCourseQo setmealChangeCourseQo = new SetmealChangeCourseQo();
            setmealChangeCourseQo.setNewClassId(courseClass.getId());
            setmealChangeCourseQo.setNewCourseId(course.getId());
            setmealChangeCourseQo.setStuGroupId(stuGroupId);
            setmealChangeCourseQo.setStudentId(studentId);
            mPresenter.changeCourse(setmealChangeCourseQo);
        }
    };

    /**
     * The dialog is built once with the course list and package type; only the old course id
     * changes on each open.
     */
    void showChangeCourseDialog(String courseId) {
        if (courseList == null || courseList.size() == 0) {
            showMessage("暂无课程班级信息，请创建后再试");
            return;
        }

        if (changeCourseDialog == null) {
            changeCourseDialog = new CourseClassDialog(this);
            changeCourseDialog.setData(courseList, packageType);
            changeCourseDialog.setOnSelectedListener(changeCourseListener);
        }
        changeCourseDialog.setOldCourseId(courseId);
        changeCourseDialog.showDialog();
    }

    void showChangeClassDialog(String oldCourseId) {
        if (courseList == null || courseList.size() == 0) {
            showMessage("暂无课程班级信息，请创建后再试");
            return;
        }
        // Collects the classes of every course whose id equals the student's course; a course with
        // a null class list adds nothing.
        classList.clear();
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).getId().equals(oldCourseId) && courseList.get(i).getClassList() != null) {
                classList.addAll(courseList.get(i).getClassList());
            }
        }
        // classList is never null here; an empty result stops before the picker opens.
        if (classList == null || classList.size() == 0) {
            showMessage("暂无班级信息，请创建后再试");
            return;
        }
        // singleItems is refilled each time so the picker lists only the classes just collected.
        singleItems.clear();
        for (int k = 0; k < classList.size(); k++) {
            singleItems.add(new SingleItemEntity(classList.get(k).getId(), classList.get(k).getName()));
        }
        if (classDialog == null) {
            classDialog = new NewSingleDialog(this, "请选择班级");
            classDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    SetmealChangeClassQo setmealChangeClassQo = new SetmealChangeClassQo();
                    setmealChangeClassQo.setNewClassId(entity.getId());
                    setmealChangeClassQo.setOldClassId(oldClassId);// 有老班级就是换班，没有就是选班
                    setmealChangeClassQo.setStuGroupId(stuGroupId);
                    setmealChangeClassQo.setStudentId(studentId);
                    // Each path has its own confirm prompt, and each prompt resends through the
                    // same presenter method chosen here.
                    if (oldClassId == null) {
                        mPresenter.selectClass(setmealChangeClassQo);
                    } else {
                        mPresenter.changeClass(setmealChangeClassQo);
                    }
                }
            });
        }
        classDialog.setData(singleItems);
        classDialog.show();
    }


    /**
     * Reused list of id and name pairs for the class picker.
     */
    private List<SingleItemEntity> singleItems = new ArrayList<>();

    /**
     * 增一个课
     */
    @OnClick(R.id.tv_add_course)
    void onClickAddCourse() {
        // Adds a course to the card as a whole, so the request carries userId and the group id but
        // no student id.
        if (courseList == null || courseList.size() == 0) {
            showMessage("暂无课程班级信息，请创建后再试");
            return;
        }
        if (addCourseDialog == null) {
            addCourseDialog = new CourseClassDialog(this);
            addCourseDialog.setData(courseList, packageType);
            addCourseDialog.setOnSelectedListener(new CourseClassDialog.OnCourseClassSelectedListener() {
                @Override
                public void onSelected(CourseEntity course, CouseClassEntity courseClass) {
                    SetmealAddCourseQo setmealAddCourseQo = new SetmealAddCourseQo();
                    setmealAddCourseQo.setClassId(courseClass.getId());
                    setmealAddCourseQo.setCourseId(course.getId());
                    setmealAddCourseQo.setStuGroupId(stuGroupId);
                    setmealAddCourseQo.setUserId(userId);
                    mPresenter.addCourse(setmealAddCourseQo);
                }
            });
        }
        addCourseDialog.showDialog();
    }

    // 用列表中同一张卡的最新数据刷新本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardListEvent event) {
        if (event.getDetails() != null && event.getDetails().getCardList() != null) {
            for (StudentDetailsEntity.CardListBean item : event.getDetails().getCardList()) {
                if (cardBean.getStuGroupId().equals(item.getStuGroupId())) {
                    cardBean = item;
                    bindCardDetails();
                    return;
                }
            }
        }
        bindCardDetails();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
