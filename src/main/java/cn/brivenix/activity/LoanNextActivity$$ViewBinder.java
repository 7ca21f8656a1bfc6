/*
 * Connects LoanNextActivity's fields to views of its content view and sends clicks back to the
 * activity. bind finds each of fourteen views by id in source, casts it to the field's declared
 * type and stores it on target. loannext, _title_left and magfee_btn also get a click listener
 * that calls onViewClicked with the clicked view. unbind sets the same fourteen fields back to
 * null.
 */
package cn.brivenix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brivenix.view.SliderRuler;

import com.authreal.R;

public class LoanNextActivity$$ViewBinder<T extends LoanNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The textView id comes from the R class imported at the top of this file, while every other
    // id here is taken from cn.pettywallet.R. Both must resolve to ids present in the same
    // inflated layout.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    // castView casts to the field's declared type, so a layout view of a different class fails
    // here, for example if weight_ruler were not a SliderRuler.
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.mannage_detial, "field 'mannageDetial'");
    target.mannageDetial = finder.castView(view, cn.pettywallet.R.id.mannage_detial, "field 'mannageDetial'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.loannext, "field 'loannext' and method 'onViewClicked'");
    target.loannext = finder.castView(view, cn.pettywallet.R.id.loannext, "field 'loannext'");
    // Debounced listener: rapid repeat taps are dropped and the rest reach onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, cn.pettywallet.R.id._title_left, "field 'TitleLeft' and method 'onViewClicked'");
    target.TitleLeft = finder.castView(view, cn.pettywallet.R.id._title_left, "field 'TitleLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, cn.pettywallet.R.id._title_et, "field 'TitleEt'");
    target.TitleEt = finder.castView(view, cn.pettywallet.R.id._title_et, "field 'TitleEt'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.interest_tv, "field 'interestTv'");
    target.interestTv = finder.castView(view, cn.pettywallet.R.id.interest_tv, "field 'interestTv'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.magfee_tv, "field 'magfeeTv'");
    target.magfeeTv = finder.castView(view, cn.pettywallet.R.id.magfee_tv, "field 'magfeeTv'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.loanamount, "field 'loanamount'");
    target.loanamount = finder.castView(view, cn.pettywallet.R.id.loanamount, "field 'loanamount'");
    // Binding only stores the SliderRuler reference; the activity sets up its scale and change
    // listener later.
    view = finder.findRequiredView(source, cn.pettywallet.R.id.weight_ruler, "field 'weightRuler'");
    target.weightRuler = finder.castView(view, cn.pettywallet.R.id.weight_ruler, "field 'weightRuler'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.interest_txt, "field 'interestTxt'");
    target.interestTxt = finder.castView(view, cn.pettywallet.R.id.interest_txt, "field 'interestTxt'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.magfee_txt, "field 'magfeeTxt'");
    target.magfeeTxt = finder.castView(view, cn.pettywallet.R.id.magfee_txt, "field 'magfeeTxt'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.arrival_money, "field 'arrivalMoney'");
    target.arrivalMoney = finder.castView(view, cn.pettywallet.R.id.arrival_money, "field 'arrivalMoney'");
    view = finder.findRequiredView(source, cn.pettywallet.R.id.magfee_btn, "field 'magfeeBtn' and method 'onViewClicked'");
    target.magfeeBtn = finder.castView(view, cn.pettywallet.R.id.magfee_btn, "field 'magfeeBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, cn.pettywallet.R.id.bank_card, "field 'bankCard'");
    target.bankCard = finder.castView(view, cn.pettywallet.R.id.bank_card, "field 'bankCard'");
  }

  /**
   * Clears only the field references; the listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.mannageDetial = null;
    target.loannext = null;
    target.TitleLeft = null;
    target.TitleEt = null;
    target.interestTv = null;
    target.magfeeTv = null;
    target.loanamount = null;
    target.weightRuler = null;
    target.interestTxt = null;
    target.magfeeTxt = null;
    target.arrivalMoney = null;
    target.magfeeBtn = null;
    target.bankCard = null;
  }
}
