/*
 * Collects a merchant's identity details and, for enterprises, business-licence details. It
 * uploads each required photo as soon as it is picked, then submits everything in one form post.
 * initView reads the registration type and MerchantInfo from the intent, wires the clicks and
 * prefills the fields, and initData fills the picker lists. Clicks pass from onClick through the
 * SingleClick aspect to onClickBody, which opens option pickers, date pickers or the photo sheet.
 * The photo sheet is preceded by setting click_Ptions so that uploadImg can store the returned
 * image reference in the matching field, and getparMap reads those fields together with the form
 * when the user confirms the save.
 */
package com.quatadex.app.busvs.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.entity.Bsregister;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsCompleteBankBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//商家进行银行卡认证
public class BsCompleteBankActivity extends BBActivity<ActivityBsCompleteBankBinding>  implements View.OnClickListener ,TakePhoto.TakeResultListener,InvokeListener {

    /**
     * Created lazily by getTakePhoto and shared by the photo sheet listener, onActivityResult and
     * the take callbacks.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so that onRequestPermissionsResult can
     * resume the interrupted TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Formats picked validity dates as year-month-day text for the two validity fields.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private MerchantInfo.InfoBean info;
    /**
     * Industry labels in picker order; the submitted industry code is the picked index plus one.
     */
    List<String> class_tilte= new ArrayList<>();
    /**
     * Index 0 is non-permanent and index 1 permanent, matching the 0/1 codes sent as
     * longTimeOrNoPer and longTimeOrNo.
     */
    List<String> longTime= new ArrayList<>();
    /**
     * Index 0 is the ordinary licence and index 1 the three-in-one licence, matching the
     * businessLicenceType codes.
     */
    List<String> licencetype= new ArrayList<>();
    /**
     * Codes start at "0" and photo references at empty strings, so getparMap sends these defaults
     * for anything the user never picks or uploads.
     */
    private String industry = "0",businessLicenceType = "0",longTimeOrNo = "0",
            longTimeOrNoPer = "0", legalPersonIdphotoa = "", legalPersonIdphotob ="",
            legalPersonIdphotoc="",businessLicenceCopy="",taxRegistrationCopy ="",
            organizationCodeCopy ="",licenceForOpeningAccounts="";
    /**
     * Set just before the photo sheet opens and read again when the upload response arrives.
     */
    private int click_Ptions=1; //1:身份证正面照，2：身份证反面照，3：手持照，4：营业执照，5：税务登记复印件 6:组织机构代码复印件 7:开户许可证复印件
    /**
     * "per" means a personal merchant and any other value an enterprise; it decides both which
     * layouts show and which keys getparMap sends.
     */
    private String registration_type = "";
    private Intent mIntent;

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        mIntent = getIntent() ;
        registration_type = mIntent.getStringExtra("registration_type") ;
        // info must be present whenever registration_type is, because setIngShow reads its fields
        // directly.
        info = (MerchantInfo.InfoBean) mIntent.getSerializableExtra("data");
        // Without a registration type the screen stops here: no click listeners are wired and no
        // fields are prefilled.
        if (registration_type == null) return;
        mBinding.idCardIsNot.setOnClickListener(this);
        mBinding.idCardIdvalidity.setOnClickListener(this);
        mBinding.legalpersonidphotoa.setOnClickListener(this);
        mBinding.legalpersonidphotob.setOnClickListener(this);
        mBinding.legalpersonidphotoc.setOnClickListener(this);
        mBinding.industry.setOnClickListener(this);
        mBinding.businesslicencetype.setOnClickListener(this);
        mBinding.longtimeorno.setOnClickListener(this);
        mBinding.businesslicencevalidity.setOnClickListener(this);
        mBinding.businesslicencecopy.setOnClickListener(this);
        mBinding.taxregistrationcopy.setOnClickListener(this);
        mBinding.organizationcodecopy.setOnClickListener(this);
        mBinding.licenceforopeningaccounts.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);
        setIngShow();
    }

    /**
     * Picks the layout for personal or enterprise mode, then prefills the form from info.
     */
    private void setIngShow(){
        if (registration_type.equals("per")){ //个人
            setGONEView(View.GONE);
            mBinding.merchantname.setHint("填写证件号上的姓名");
            mBinding.merchantnamesimple.setHint("个人匿名");
            mBinding.etActualName.setHint("个人真实姓名");
        } else {
            setGONEView(View.VISIBLE);
        }
        mBinding.etActualName.setText(info.cust_name);
        mBinding.etPhoneNo.setText(info.phone);
        mBinding.idCardNo.setText(info.id_no);
        mBinding.merchantname.setText(info.shop_names);
        mBinding.merchantnamesimple.setText(info.shop_names);
        // A missing or empty shop phone falls back to the account phone.
        if (info.shop_tel !=null && !info.shop_tel.equals("")){
            mBinding.merchantphone.setText(info.shop_tel);
        }else {
            mBinding.merchantphone.setText(info.phone);
        }
        // A missing or empty shop address is replaced by fixed placeholder text.
        if (info.shop_address !=null && !info.shop_address.equals("")){
            mBinding.address.setText(info.shop_address);
        }else {
            mBinding.address.setText("示例省示例市示例区示例路1号");
        }
    }

    //根据商家是个人还是企业进行隐藏企业信息
    private void setGONEView(int model){
        // Only these five layouts follow the mode; the industry, tax and organization-code rows
        // are not touched here.
        mBinding.businesslicencetypeLayout.setVisibility(model);
        mBinding.longtimeornoLayout.setVisibility(model);
        mBinding.businesslicencenoLayout.setVisibility(model);
        mBinding.businesslicencecopyLayout.setVisibility(model);
        mBinding.licenceforopeningaccountsLayout.setVisibility(model);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: showBS_FYDialog turns the picked index into the submitted industry code,
        // so inserting an entry shifts the code of every entry after it.
        class_tilte.add("电商/团购");
        class_tilte.add("线下零售");
        class_tilte.add("生活/家居");
        class_tilte.add("餐饮/食品");
        class_tilte.add("生活/咨询服务");
        class_tilte.add("票务/旅游");
        class_tilte.add("网络虚拟服务");
        class_tilte.add("教育/培训");
        class_tilte.add("娱乐/健身服务");
        class_tilte.add("房地产");
        class_tilte.add("医疗");
        class_tilte.add("收藏/拍卖");
        class_tilte.add("苗木/绿化");
        class_tilte.add("交通运输服务类");
        class_tilte.add("生活缴费");
        class_tilte.add("公益");
        class_tilte.add("通信");
        class_tilte.add("金融");
        class_tilte.add("其他");

        longTime.add("非长期");
        longTime.add("长期");

        licencetype.add("普通营业执照");
        licencetype.add("三证合一营业执照");
    }

    /*"type":"per":个人,其他:企业
     *"legalPersonName":法人姓名(个人姓名或企业法人姓名)
     *"legalPersonPhone":手机号码
     *"legalPersonIdnum":身份证号码
     *"longTimeOrNoPer":是否长期[个人][1:长期 0:非长期]
     *"IDValidity":身份证有效期
     *"legalPersonIdphotoa":法人正面照[身份证正面]
     *"legalPersonIdphotob":法人背面照[身份证反面]
     *"legalPersonIdphotoc":手持身份证照
     *"merchantName":商户名称
     *"merchantNameSimple":商家简称
     *"industry":所属行业
     *"merchantPhone":门店电话
     *"address":门店地址
     *"businessLicenceType":营业执照类型[0：普通营业执照,1：三证合一营业执照]
     *"longTimeOrNo":营业执照长期标志
     *"businessLicenceNo":营业执照号码
     *"businessLicenceValidity":营业执照有效期
     *"businessLicenceCopy":营业执照复印件
     *"taxRegistrationCopy":税务登记复印件
     *"organizationCodeCopy":组织机构代码复印件
     *"licenceForOpeningAccounts":开户许可证复印件
     *"uid":用户标识
     */
    private HashMap<String,String> getparMap(){
        // Builds the attestation form from the current widget text and from the fields set by the
        // pickers and uploads.
        HashMap<String,String> par = new HashMap<>();
        par.put("type",registration_type); //个人：per，其他为企业
        par.put("legalPersonName",mBinding.etActualName.getText().toString());
        par.put("legalPersonPhone",mBinding.etPhoneNo.getText().toString());
        par.put("legalPersonIdnum",mBinding.idCardNo.getText().toString());
        par.put("longTimeOrNoPer",longTimeOrNoPer); //1:长期 0:非长期 [个人]
        par.put("IDValidity",mBinding.idCardIdvalidity.getText().toString()); //身份证有效期
        par.put("legalPersonIdphotoa",legalPersonIdphotoa); //法人正面照
        par.put("legalPersonIdphotob",legalPersonIdphotob); //法人背面照
        par.put("legalPersonIdphotoc",legalPersonIdphotoc); //手持身份证照

        par.put("merchantName",mBinding.merchantname.getText().toString()); //商户名称
        par.put("merchantNameSimple",mBinding.merchantnamesimple.getText().toString()); //商户简称

        // Enterprise-only keys are left out entirely for "per", even though the shop phone and
        // address are still prefilled on screen. These keys are sent whether or not a row is
        // currently hidden, so a hidden tax or organization-code slot carries its earlier upload
        // or an empty string.
        if (!registration_type.equals("per")){
            par.put("merchantPhone",mBinding.merchantphone.getText().toString()); //商户电话
            par.put("address",mBinding.address.getText().toString()); //商家地址
            par.put("industry",industry); //所属行业
            par.put("businessLicenceType",businessLicenceType);//营业执照类型[0：普通营业执照,1：三证合一营业执照]
            par.put("longTimeOrNo",longTimeOrNo);//营业执照长期：1 ,非长期:0[营业执照]
            par.put("businessLicenceNo",mBinding.businesslicenceno.getText().toString());//营业执照号码
            par.put("businessLicenceValidity",mBinding.businesslicencevalidity.getText().toString());//营业执照有效期
            par.put("businessLicenceCopy",businessLicenceCopy); //营业执照复印件
            par.put("taxRegistrationCopy",taxRegistrationCopy);//税务登记复印件
            par.put("organizationCodeCopy",organizationCodeCopy); //组织机构代码复印件
            par.put("licenceForOpeningAccounts",licenceForOpeningAccounts); //开户许可证复印件
        }
        par.put("uid", getUserId_2());
        return par;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_complete_bank;
    }

    /**
     * Static description of the onClick execution, built once when the class loads and reused for
     * the join point of every click.
     */
    private  static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        // The factory records the source file name and class for the method signature built below.
        Factory factory = new Factory( "BsCompleteBankActivity.java",BsCompleteBankActivity.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION ,factory.makeMethodSig("1",
                "onClick",
                "com.quatadex.app.busvs.act.BsCompleteBankActivity",
                "android.view.View",
                "v",
                "" ,
                "void"),
                229);
    }

    //点击事件的实际处理
    static final void onClickBody(BsCompleteBankActivity activity, View view, JoinPoint joinPoint) {
        // Photo rows set click_Ptions before opening the sheet so that the later upload lands in
        // the right field; the other rows open an option picker or a date picker chosen by a type
        // number.
        switch (view.getId()) {
            case R.id.btn_save:
                // The form is posted only from this confirmation dialog's callback, never directly
                // from the button.
                activity.msgDialogBuilder("确认资料填写无误并提交认证？",
                        (dialog, which) -> activity.onConfirmSave(dialog, which)).create()
                        .show();
                break;
            case R.id.businesslicencecopy:
                activity.click_Ptions = 4;
                activity.showPhoneDialog();
                break;
            case R.id.businesslicencetype:
                activity.showBS_FYDialog(3);
                break;
            case R.id.businesslicencevalidity:
                activity.timePickerView(2);
                break;
            case R.id.id_card_idvalidity:
                activity.timePickerView(1);
                break;
            case R.id.id_card_is_not:
                activity.showBS_FYDialog(1);
                break;
            case R.id.industry:
                activity.showBS_FYDialog(2);
                break;
            case R.id.legalpersonidphotoa:
                activity.click_Ptions = 1;
                activity.showPhoneDialog();
                break;
            case R.id.legalpersonidphotob:
                activity.click_Ptions = 2;
                activity.showPhoneDialog();
                break;
            case R.id.legalpersonidphotoc:
                activity.click_Ptions = 3;
                activity.showPhoneDialog();
                break;
            case R.id.licenceforopeningaccounts:
                activity.click_Ptions = 7;
                activity.showPhoneDialog();
                break;
            case R.id.longtimeorno:
                activity.showBS_FYDialog(4);
                break;
            case R.id.organizationcodecopy:
                activity.click_Ptions = 6;
                activity.showPhoneDialog();
                break;
            case R.id.taxregistrationcopy:
                activity.click_Ptions = 5;
                activity.showPhoneDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Each click is wrapped in a join point and handed to SingleClickAspect's around advice,
     * together with a closure holding this activity, the view and the join point, which are the
     * arguments onClickBody takes.
     */
    @Override
    @SingleClick(2000)
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new BsCompleteBankOnClickClosure(new Object[]{this, v, joinPoint}).
                    linkClosureAndJoinPoint(69648);
            // The aspect decides whether onClickBody actually runs.
            aspectOf.aroundJoinPoint(proceedingJoinPoint);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    //确认提交所有信息数据
    private void onConfirmSave(DialogInterface dialog, int which) {
         // The dialog and the button index are ignored; confirming always submits.
         sumBitData();
    }

    private void sumBitData(){
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        postData("Rushbuy/business_attestation",getparMap())
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        dismissProgressDialog();
                        showToast("认证成功,请耐心等到审核！");
                        // Result code 300 tells the calling screen that the attestation was
                        // submitted, before this screen closes.
                        BsCompleteBankActivity.this.setResult(300);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        // Only the exception message is shown; the form and the uploaded
                        // references stay as they are, so the user can submit again.
                        showToast(e.getMessage());
                    }
                });
    }

    private void showBS_FYDialog(final int type) { // 1:身份证是否长期 2:所属行业 3:营业执照类型 4：营业执照是否长期
        // One callback serves all four types; options1 indexes the list that setPicker below loads
        // for the same type.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            if (type==1){
                mBinding.idCardIsNot.setText(longTime.get(options1));
                // The index doubles as the code, so picking "长期" at index 1 sends "1". Index 0
                // (non-permanent) shows the ID validity row and index 1 hides it.
                longTimeOrNoPer = options1+"";
                if (options1 == 0){
                    mBinding.idcarIdvalidityLayout.setVisibility(View.VISIBLE);
                }else {
                    mBinding.idcarIdvalidityLayout.setVisibility(View.GONE);
                }
            }else if (type == 2){
                // Codes are one-based: the first entry gives "1" and the last of the 19 gives
                // "19"; "0" remains only if no industry was ever picked.
                industry = (options1+1)+"";
                mBinding.industry.setText(class_tilte.get(options1));
            }else if (type == 3){
                businessLicenceType = options1+"";
                mBinding.businesslicencetype.setText(licencetype.get(options1));
                // An ordinary licence (0) shows the tax and organization-code rows, while
                // three-in-one (1) hides them.
                if (options1==0){
                    mBinding.taxregistrationcopyLayout.setVisibility(View.VISIBLE);
                    mBinding.organizationcodecopyLayout.setVisibility(View.VISIBLE);
                }else {
                    mBinding.taxregistrationcopyLayout.setVisibility(View.GONE);
                    mBinding.organizationcodecopyLayout.setVisibility(View.GONE);
                }
            }else if (type == 4){
                longTimeOrNo = options1+"";
                mBinding.longtimeorno.setText(longTime.get(options1));
                // A non-permanent licence (0) shows the licence validity row; a permanent one (1)
                // hides it.
                if (options1 == 0){
                    mBinding.businesslicencevalidityLayout.setVisibility(View.VISIBLE);
                }else {
                    mBinding.businesslicencevalidityLayout.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("请选择")// 标题
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setTextColorCenter(Color.BLACK)// 设置选中项的颜色
                .setContentTextSize(18)// 滚轮文字大小
                .setOutSideCancelable(false)// default is true
                .setContentTextSize(16)
                .setSubCalSize(16) // 设置确定按钮大小
                .setLineSpacingMultiplier(2.4f)// 条目高度
                .build();

        // Each type loads a single-column list, and the same longTime list backs both permanence
        // questions.
        if (type == 1){
            pvOptions.setPicker(longTime, null , null);
        }else if (type == 2){
            pvOptions.setPicker(class_tilte, null , null);
        }else if (type == 3){
            pvOptions.setPicker(licencetype, null , null);
        }else if (type == 4){
            pvOptions.setPicker(longTime, null , null);
        }
        pvOptions.show();
    }

    private void timePickerView(final int type) { //  type 1:身份证，2：营业照证
        // The picked date is formatted with sdf and written into the field chosen by type; any
        // type other than 1 targets the licence validity field.
        new TimePickerBuilder(BsCompleteBankActivity.this, (date, v) -> {
            if (type == 1){
                mBinding.idCardIdvalidity.setText(sdf.format(date));
            }else {
                mBinding.businesslicencevalidity.setText(sdf.format(date));
            }
        }).build().show();
    }

    /**
     * Posts the photo at the given path as Base64 along with the user id, and the returned
     * reference goes into one field chosen by click_Ptions.
     */
    private void uploadImg(String img) {
        showProgressDialog();
        HashMap<String,String> par = new HashMap<>();
        par.put("image",Tools.imageToBase64(img));
        par.put("uid",getUserId_2());
        postData("Rushbuy/uploadimg", par).execute(new JsonCallback<Result<Bsregister>>() {
            @Override
            public void onSuccess(Result<Bsregister> result, Call call, Response response) {
                dismissProgressDialog();
                // click_Ptions is read when the response arrives, not when the upload started.
                // Without data or list no field changes.
                if (result.data !=null && result.data.list!=null){
                    switch (click_Ptions){
                        case 1:
                            legalPersonIdphotoa = result.data.list;
                            mBinding.legalpersonidphotoa.setText("上传成功");
                            break;
                        case 2:
                            legalPersonIdphotob = result.data.list;
                            mBinding.legalpersonidphotob.setText("上传成功");
                            break;
                        case 3:
                            legalPersonIdphotoc = result.data.list;
                            mBinding.legalpersonidphotoc.setText("上传成功");
                            break;
                        case 4:
                            businessLicenceCopy = result.data.list;
                            mBinding.businesslicencecopy.setText("上传成功");
                            break;
                        case 5:
                            taxRegistrationCopy = result.data.list;
                            mBinding.taxregistrationcopy.setText("上传成功");
                            break;
                        case 6:
                            organizationCodeCopy = result.data.list;
                            mBinding.organizationcodecopy.setText("上传成功");
                            break;
                        case 7:
                            licenceForOpeningAccounts = result.data.list;
                            mBinding.licenceforopeningaccounts.setText("上传成功");
                            break;
                    }
                }
                // Shown for every successful response, whether or not a reference was stored.
                showToast(result.msg);
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    public static String getImgStr(String imgFile) {
        InputStream inputStream = null;
        byte[] data = null;
        try {
            inputStream = new FileInputStream(imgFile);
            // The array length comes from available(), and a single read fills it.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64 编码
        String str = new String(Base64.encodeBase64(data));
        // 去除空白字符
        str = str.replaceAll("[\\s*\t\n\r]", "");
        return str;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards capture and gallery results so that TakePhoto can report them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    private void showPhoneDialog(){
        // A timestamp to the second that names the capture file built by the listener.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String[] items = new String[]{"点击拍照", "相册获取"};
        ActionSheetDialog dialog = new ActionSheetDialog(mActivity,items, null);
        dialog.title("请选择照片")
                .titleTextSize_SP(18.5f)
                .show();
        // The listener carries the file name, the items and the dialog so it can choose the action
        // and dismiss the sheet.
        dialog.setOnOperItemClickL(new PhotoPickItemListener(this,fileName,items,dialog));
    }

    public TakePhoto getTakePhoto() {
        // Created once and proxied, so each TakePhoto call first passes through invoke for a
        // permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When permission is still pending (WAIT), the call is kept so that it can be replayed
        // after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the saved call and the permission outcome back to TakePhoto, which decides whether
        // to continue it.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    @Override
    public void takeSuccess(TResult result) {
        // Only the first image path is uploaded; the gallery branch asks for a single image.
        if (result.getImages() != null){
            uploadImg(result.getImage().getPath());
        }
    }
    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }
    @Override
    public void takeCancel() {
        showToast("您已取消获取照片");
    }

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type only lets callers write throw rethrow(t). The cast is unchecked, so the
        // original throwable propagates unchanged and nothing is ever returned.
        throw (T) thrown;
    }

}
