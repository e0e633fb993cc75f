/*
 * Binds views from the apply-artist layout into fields of an ApplyArtistActivity and routes taps
 * on eight views to methods on that activity. The constructor finds each view by id under a root
 * view, checks its type and stores it in the target. For each clickable view it also attaches a
 * debouncing click listener and keeps the view in a field of its own. unbind() reverses this once:
 * it clears the target's view fields, detaches every listener it added and drops the target.
 */
package com.symetec.silkroad.mvp.self.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

/**
 * Holds the bound activity and the eight views that got click listeners, which are needed again
 * only to detach those listeners in unbind().
 */
public class ApplyArtistActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind(), which uses null to tell that the
   * bindings were already cleared.
   */
  private ApplyArtistActivity target;

  /**
   * This field and the seven view fields below are kept only so unbind() can remove the click
   * listener each one received.
   */
  private View viewTvBirthday;

  private View viewBtnSubmit;

  private View viewTextView;

  private View viewFront;

  private View viewOpposite;

  private View viewHobby;

  private View viewChooseLocation;

  private View viewTitleBack;

  @UiThread
  public ApplyArtistActivity_ViewBinding(ApplyArtistActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyArtistActivity_ViewBinding(final ApplyArtistActivity target, View source) {
    // Stored before any lookup so unbind() has the target even when only some views were bound.
    this.target = target;

    View view;
    // Each required lookup fails with an exception that quotes the description string if the id is
    // missing or the view has another type; binding stops there, so fields after the failing one
    // stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    target.et_realName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'et_realName'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // Views that are both a field and a click source are found as a plain View first and then
    // cast, so the same instance can take the listener and be stored for unbind().
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'chooseBirthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    viewTvBirthday = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap calls
    // chooseBirthday() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBirthday();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.et_education = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'et_education'", EditText.class);
    target.authentication = Utils.findRequiredViewAsType(source, R.id.authentication, "field 'authentication'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.rb_artist = Utils.findRequiredViewAsType(source, R.id.rb_artist, "field 'rb_artist'", RadioButton.class);
    target.rb_people = Utils.findRequiredViewAsType(source, R.id.rb_people, "field 'rb_people'", RadioButton.class);
    target.rb_collection = Utils.findRequiredViewAsType(source, R.id.rb_collection, "field 'rb_collection'", RadioButton.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.card_front = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'card_front'", TextView.class);
    target.card_opposite = Utils.findRequiredViewAsType(source, R.id.card_opposite, "field 'card_opposite'", TextView.class);
    target.individual = Utils.findRequiredViewAsType(source, R.id.individual, "field 'individual'", TextView.class);
    target.et_individual = Utils.findRequiredViewAsType(source, R.id.et_individual, "field 'et_individual'", EditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    // Same debouncing applies to submit(), so a quick double tap sends one submission, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.rv_organization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rv_organization'", RecyclerView.class);
    target.img_front = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'img_front'", ImageView.class);
    target.img_opposite = Utils.findRequiredViewAsType(source, R.id.img_opposite, "field 'img_opposite'", ImageView.class);
    // view1 and view2 are stored as plain View with no type check, since no cast is requested.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'textView'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    viewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textView();
      }
    });
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.rv_rank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rv_rank'", RecyclerView.class);
    target.emil = Utils.findRequiredViewAsType(source, R.id.emil, "field 'emil'", TextView.class);
    target.et_emil = Utils.findRequiredViewAsType(source, R.id.et_emil, "field 'et_emil'", EditText.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
    // From here on, views are bound only for their click handlers; the activity gets no field for
    // them, only the listener fields here keep them.
    view = Utils.findRequiredView(source, R.id.front, "method 'chooseFront'");
    viewFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.opposite, "method 'chooseOpposite'");
    viewOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOpposite();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_hobby, "method 'chooseHobby'");
    viewHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHobby();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_location, "method 'chooseLocation'");
    viewChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    // The title bar's back view forwards to back() like the other handlers.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyArtistActivity target = this.target;
    // A second unbind() call fails here instead of working on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, the next call still sees the
    // bindings as cleared.
    this.target = null;

    // Nulling the target's fields lets the activity drop its references to the layout's views.
    target.title = null;
    target.realName = null;
    target.et_shopName = null;
    target.et_realName = null;
    target.tv_sex = null;
    target.rg_sex = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.birthday = null;
    target.tv_birthday = null;
    target.et_phone = null;
    target.phone = null;
    target.location_name = null;
    target.location = null;
    target.school = null;
    target.et_school = null;
    target.hobby = null;
    target.tv_hobby = null;
    target.organization = null;
    target.education = null;
    target.et_education = null;
    target.authentication = null;
    target.rg_type = null;
    target.rb_artist = null;
    target.rb_people = null;
    target.rb_collection = null;
    target.number = null;
    target.et_number = null;
    target.card_front = null;
    target.card_opposite = null;
    target.individual = null;
    target.et_individual = null;
    target.cb1 = null;
    target.cb2 = null;
    target.btn_submit = null;
    target.tv_shop_name = null;
    target.rv_organization = null;
    target.img_front = null;
    target.img_opposite = null;
    target.view1 = null;
    target.view2 = null;
    target.textView = null;
    target.tv_rank = null;
    target.rv_rank = null;
    target.emil = null;
    target.et_emil = null;
    target.qq = null;
    target.et_qq = null;

    // Removing each listener drops the anonymous listener, which holds the target, so the view no
    // longer keeps the activity reachable.
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTextView.setOnClickListener(null);
    viewTextView = null;
    viewFront.setOnClickListener(null);
    viewFront = null;
    viewOpposite.setOnClickListener(null);
    viewOpposite = null;
    viewHobby.setOnClickListener(null);
    viewHobby = null;
    viewChooseLocation.setOnClickListener(null);
    viewChooseLocation = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
