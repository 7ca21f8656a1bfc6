/*
 * Runs the borrowing screen: the user picks an amount on a slider ruler, sees interest, management
 * fee and the money that will arrive, and then starts ContractActivity. onCreate starts an async
 * config request, builds the ruler from credit values in BaseService's loginBody, and then calls
 * HttpManager.setRequestType. Both the config callback and the slider listener write loanAmount
 * and call updateAmounts. updateAmounts recomputes the three texts and handleFee and shows the
 * bank card. The loannext click passes loanAmount and handleFee on as extras.
 */
package cn.brivenix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brivenix.data.param.ConfigParam;
import cn.brivenix.data.vo.BaseVo;
import cn.brivenix.data.vo.ConfigVo;
import cn.brivenix.services.BaseService;
import cn.brivenix.services.https.HttpManager;
import cn.brivenix.services.https.INetRequest;
import cn.brivenix.services.https.NetException;
import cn.brivenix.services.https.NetReq;
import cn.brivenix.utils.CaculateMoney;
import cn.brivenix.utils.MoneyDecimal;
import cn.brivenix.view.SliderRuler;
import cn.pettywallet.R;

/**
 * 我要借款
 */
public class LoanNextActivity extends BaseActivity {
    /**
     * Credit figures are the loginBody values divided by 10000; availableCredit is their
     * difference and sizes the ruler.
     */
    private int authedCredit;
    private int usedCredit;
    private int availableCredit;
    @Bind(com.authreal.R.id.textView)
    TextView textView;
    @Bind(R.id.mannage_detial)
    RelativeLayout mannageDetial;
    @Bind(R.id.loannext)
    Button loannext;
    @Bind(R.id._title_left)
    ImageView TitleLeft;
    @Bind(R.id._title_et)
    TextView TitleEt;
    @Bind(R.id.interest_tv)
    TextView interestTv;
    @Bind(R.id.magfee_tv)
    TextView magfeeTv;
    @Bind(R.id.loanamount)
    TextView loanamount;
    @Bind(R.id.weight_ruler)
    SliderRuler weightRuler;
    @Bind(R.id.interest_txt)
    TextView interestTxt;
    @Bind(R.id.magfee_txt)
    TextView magfeeTxt;
    @Bind(R.id.arrival_money)
    TextView arrivalMoney;
    @Bind(R.id.magfee_btn)
    ImageView magfeeBtn;
    @Bind(R.id.bank_card)
    TextView bankCard;
    private int handleFee;
    private String bankName;
    private String cardNumber;
    int feeRate;
    float sliderMin;
    float sliderMax;
    /**
     * Written by the config callback as a raw number (500 by default) and by the slider as value *
     * 100; updateAmounts reads it each time.
     */
    int loanAmount;
    int loanDays;
    private Drawable highDrawable;
    private Drawable shortDrawable;
    private Drawable highlightDrawable;
    private NetReq netReq = new NetReq(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loannext);
        ButterKnife.bind(this);
        TitleEt.setText("我要借款");
        loadConfig();
        initRuler();
        HttpManager.setRequestType(3);
    }

    private void initRuler() {
        // 刻度尺的长刻度、短刻度及高亮图标
        highDrawable = getResources().getDrawable(R.drawable.gradations_high);
        shortDrawable = getResources().getDrawable(R.drawable.gradations_short);
        highlightDrawable = getResources().getDrawable(R.drawable.gradations_highlight);
        // Integer division truncates: authedCredit 125000 and usedCredit 40000 give 12 and 4, so
        // availableCredit is 8.
        authedCredit = BaseService.getInstance().loginBody.authedCredit / 10000;
        usedCredit = BaseService.getInstance().loginBody.usedCredit / 10000;
        availableCredit = authedCredit - usedCredit;
        setupRuler();
    }

    private void loadConfig() {
        ConfigParam param = new ConfigParam();
        param.data = new ConfigVo();
        netReq.request(param, new INetRequest() {
            @Override
            public void onSuccess(BaseVo vo) {
                ConfigVo configVo = (ConfigVo) vo;
                // 默认借款金额，最小金额，最大金额
                try {
                    // If any one of the three config strings is empty, all three fall back
                    // together to 500, 500 and 3000.
                    if(TextUtils.isEmpty(configVo.sliderDefault) || TextUtils.isEmpty(configVo.sliderMin) || TextUtils.isEmpty(configVo.sliderMax)) {
                        loanAmount = 500;
                        sliderMin = 500;
                        sliderMax = 3000;
                    }else {
                        loanAmount = Integer.parseInt(configVo.sliderDefault);
                        sliderMin = Float.parseFloat(configVo.sliderMin);
                        sliderMax = Float.parseFloat(configVo.sliderMax);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(LoanNextActivity.this,"Error: type number error", Toast.LENGTH_SHORT).show();
                }
                updateAmounts();
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onNetException(NetException e) {
            }
        });
    }

    /**
     * 更新 手续费及到账金额
     */
    final void updateAmounts() {
        CaculateMoney caculateMoney = new CaculateMoney();
        interestTxt.setText(caculateMoney.format(caculateMoney.calculateInterest(loanAmount, loanDays)) + "元");
        magfeeTxt.setText(caculateMoney.format(caculateMoney.calculateManageFee(loanAmount, feeRate)) + "元");
        arrivalMoney.setText(caculateMoney.format(caculateMoney.calculateArrivalMoney(loanAmount, loanDays, feeRate)) + "元");
        // handleFee uses loanAmount scaled by 100, the same scale as the reqMoney extra.
        handleFee = moneyDecimal.calculateHandleFee(loanAmount * 100, loanDays, feeRate);

        bankName = BaseService.getInstance().loginBody.bankName;
        cardNumber = BaseService.getInstance().loginBody.cardNumber;
        // Needs a card number of at least four characters, or substring throws
        // StringIndexOutOfBoundsException. It keeps the last four, so a number ending in 1234
        // shows as the bank name followed by （1234）.
        String strsub = cardNumber.substring(cardNumber.length() - 4);
        bankCard.setText(bankName +" （" + strsub + "）");
    }

    private void setupRuler() {
        // Both branches pass availableCredit + 2 as the first argument and differ only in the last
        // one: 15 when at least 15 is available, else 1. With availableCredit 20 the call is
        // init(22, ..., 15); with 8 it is init(10, ..., 1).
        if (availableCredit >= 15) {
            weightRuler.init(availableCredit + 2, highDrawable, shortDrawable, highlightDrawable, 50f, 9, 2, 15);
        } else {
            weightRuler.init(availableCredit + 2, highDrawable, shortDrawable, highlightDrawable, 50f, 9, 2, 1);
        }
        weightRuler.setSliderChangedListener(new SliderRuler.OnSliderChangeListener() {
            @Override
            public void sliderChanged(int value) {
                // The slider value is scaled by 100 for loanAmount and shown unscaled: value 35
                // stores 3500 and displays "35".
                loanAmount = value * 100;
                loanamount.setText(String.valueOf(loanAmount/100));
                updateAmounts();
            }
        });
    }

    /**
     * Initialised with the other fields when the object is built, so it exists before onCreate
     * even though it is declared after the methods.
     */
    MoneyDecimal moneyDecimal = new MoneyDecimal();

    @OnClick({R.id.magfee_btn,R.id._title_left,R.id.loannext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._title_left:
                // Runs the normal back action, then replaces the exit animation with a slide out
                // to the right.
                onBackPressed();
                overridePendingTransition(R.anim.donot_move, R.anim.slide_out_from_right);
                break;
            case R.id.magfee_btn:
                Intent it1 = new Intent(this,RateInquiryActivity.class);
                startActivity(it1);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.donot_move);
                break;
            case R.id.loannext:
                Intent it = new Intent(this,ContractActivity.class);
                // reqMoney is loanAmount * 100, so 500 is sent as 50000. handleFee stays 0 until
                // updateAmounts has run once, after the config has loaded or the slider has changed.
                it.putExtra("reqMoney", loanAmount*100);
                it.putExtra("handleFee",handleFee);
                startActivity(it);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.donot_move);
                break;
        }
    }
}
