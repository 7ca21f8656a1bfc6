/*
 * Connects ForgetPasswordActivity's fields to views of its content view and sends clicks back to
 * the activity. bind finds each view by id in source, casts it to the field's type and stores it
 * on target. Three of the views, security_code, rl_modify and _title_left, also get a click
 * listener that calls onViewClicked with the clicked view. unbind clears the same eight fields.
 */
package cn.brivenix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pettywallet.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description when the id is missing,
    // so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.user_account_et, "field 'userAccountEt'");
    target.userAccountEt = finder.castView(view, R.id.user_account_et, "field 'userAccountEt'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'etSecurityCode'");
    target.etSecurityCode = finder.castView(view, R.id.et_security_code, "field 'etSecurityCode'");
    view = finder.findRequiredView(source, R.id.security_code, "field 'securityCode' and method 'onViewClicked'");
    target.securityCode = finder.castView(view, R.id.security_code, "field 'securityCode'");
    // The debouncing listener drops rapid repeat clicks and hands the rest to onViewClicked, which
    // tells the three clickable views apart by their ids.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_repeat_password, "field 'etRepeatPassword'");
    target.etRepeatPassword = finder.castView(view, R.id.et_repeat_password, "field 'etRepeatPassword'");
    view = finder.findRequiredView(source, R.id.rl_modify, "field 'rlModify' and method 'onViewClicked'");
    target.rlModify = finder.castView(view, R.id.rl_modify, "field 'rlModify'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id._title_left, "field 'TitleLeft' and method 'onViewClicked'");
    target.TitleLeft = finder.castView(view, R.id._title_left, "field 'TitleLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id._title_et, "field 'TitleEt'");
    target.TitleEt = finder.castView(view, R.id._title_et, "field 'TitleEt'");
  }

  /**
   * Only the field references are set to null; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.userAccountEt = null;
    target.etSecurityCode = null;
    target.securityCode = null;
    target.etNewPassword = null;
    target.etRepeatPassword = null;
    target.rlModify = null;
    target.TitleLeft = null;
    target.TitleEt = null;
  }
}
