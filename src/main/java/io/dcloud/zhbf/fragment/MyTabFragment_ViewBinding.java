/*
 * Wires MyTabFragment to its layout. The constructor finds each required view in source, stores
 * the ones target keeps as fields, and gives each tappable view a debouncing click listener that
 * forwards to a target method. Views that only carry a listener are held in this class's private
 * view fields, so unbind can detach them later. unbind must run once; afterwards target holds no
 * view references and no listener points back at it, and a second call throws.
 */
package io.dcloud.zhbf.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.CircleImageView;

/**
 * Binds the my tab's views and the click handlers of its entries onto target. Several entries
 * share onMyOrder or onPrivate, which tell them apart by the tapped view's id. unbind undoes every
 * assignment and listener.
 */
public class MyTabFragment_ViewBinding<T extends MyTabFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * unbound.
   */
  protected T target;

  /**
   * One field per view that gets a listener, declared in the order the constructor binds them.
   * unbind uses them to remove each listener.
   */
  private View viewTvLogin;
  private View viewLlLogout;
  private View viewClShangjia;
  private View viewClBaoxiu;
  private View viewClJuminSuqiu;
  private View viewFlHead;
  private View viewClMyRenzheng;
  private View viewClMyFabu;
  private View viewClMyBaoming;
  private View viewClMyOrder;
  private View viewClMyBaoxiu;
  private View viewClMyCollect;
  private View viewClNotification;
  private View viewClAlterPass;
  private View viewClClearCache;
  private View viewClFeedback;
  private View viewClAbout;
  private View viewClLinkClient;
  private View viewClShare;
  private View viewClMyPrivate;
  private View viewClMyPrivate2;
  private View viewClRevocation;
  private View viewClCancelled;

  public MyTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, or a listener only.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description if the id is
    // absent from source. A layout missing any of these ids therefore fails here rather than
    // leaving a null field behind.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_tv_phone, "field 'tvPhone'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_iv_head, "field 'ivHead'", CircleImageView.class);
    // For views that have both a field and a click method, findRequiredView runs first and
    // castView then checks the type, so one lookup serves both uses. The description string goes
    // into the exception message.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_tv_login, "field 'tvLogin' and method 'toLogin'");
    target.tvLogin = Utils.castView(view, R.id.fragment_my_tab_tv_login, "field 'tvLogin'", TextView.class);
    // Kept here so unbind can still remove the listener after target.tvLogin has been nulled.
    viewTvLogin = view;
    // DebouncingOnClickListener drops further taps until its re-enable runnable runs on the main
    // thread, so a double tap calls toLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed on unchanged.
        target.toLogin(p0);
      }
    });
    // logout is bound the same way as toLogin: the llLogout field plus a listener kept in
    // viewLlLogout.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_ll_logout, "field 'llLogout' and method 'logout'");
    target.llLogout = Utils.castView(view, R.id.fragment_my_tab_ll_logout, "field 'llLogout'", LinearLayout.class);
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    // clInfo is looked up but gets no listener, so unbind only nulls its field.
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_cl_info, "field 'clInfo'", ConstraintLayout.class);
    // shangjia, baoxiu and jumin_suqiu are each bound as a field plus a listener. Their companion
    // fields viewShangJia, viewBaoXiu and viewJuMinSuQiu are bound separately below and get no
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_shangjia, "field 'clShangJia' and method 'shangJia'");
    target.clShangJia = Utils.castView(view, R.id.fragment_my_tab_cl_shangjia, "field 'clShangJia'", ConstraintLayout.class);
    viewClShangjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shangJia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_baoxiu, "field 'clBaoXiu' and method 'baoXiu'");
    target.clBaoXiu = Utils.castView(view, R.id.fragment_my_tab_cl_baoxiu, "field 'clBaoXiu'", ConstraintLayout.class);
    viewClBaoxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoXiu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_jumin_suqiu, "field 'clJuMinSuQiu' and method 'juMinSuQiu'");
    target.clJuMinSuQiu = Utils.castView(view, R.id.fragment_my_tab_cl_jumin_suqiu, "field 'clJuMinSuQiu'", ConstraintLayout.class);
    viewClJuminSuqiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.juMinSuQiu(p0);
      }
    });
    // These three are plain View fields on target, so no cast is needed.
    target.viewShangJia = Utils.findRequiredView(source, R.id.fragment_my_tab_view_shangjia, "field 'viewShangJia'");
    target.viewBaoXiu = Utils.findRequiredView(source, R.id.fragment_my_tab_view_baoxiu, "field 'viewBaoXiu'");
    target.viewJuMinSuQiu = Utils.findRequiredView(source, R.id.fragment_my_tab_view_jumin_suqiu, "field 'viewJuMinSuQiu'");
    // ivRenZheng is field-only, like clInfo.
    target.ivRenZheng = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_iv_renzheng, "field 'ivRenZheng'", ImageView.class);
    // Every view from here to the end has no field on target. Each is found only to attach a
    // listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_fl_head, "method 'uploadHead'");
    viewFlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadHead(p0);
      }
    });
    // The five entries renzheng, fabu, baoming, order and my_baoxiu each get their own listener
    // instance and private field, and every one of them calls onMyOrder with the tapped view.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_renzheng, "method 'onMyOrder'");
    viewClMyRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_fabu, "method 'onMyOrder'");
    viewClMyFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_baoming, "method 'onMyOrder'");
    viewClMyBaoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_order, "method 'onMyOrder'");
    viewClMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_baoxiu, "method 'onMyOrder'");
    viewClMyBaoxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    // myCollect, toNotification, alterPass and clearCache each have exactly one entry and one
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_collect, "method 'myCollect'");
    viewClMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_notification, "method 'toNotification'");
    viewClNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNotification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_alter_pass, "method 'alterPass'");
    viewClAlterPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterPass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_clear_cache, "method 'clearCache'");
    viewClClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_feedback, "method 'onFeedBack'");
    viewClFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onFeedBack takes no argument, so p0 is dropped here, unlike in every other handler in
        // this binding.
        target.onFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_about, "method 'aboutMy'");
    viewClAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutMy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_link_client, "method 'linkClient'");
    viewClLinkClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkClient(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_share, "method 'shareApp'");
    viewClShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp(p0);
      }
    });
    // Two listeners, one per private entry, both forward p0 to onPrivate.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_private, "method 'onPrivate'");
    viewClMyPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_private2, "method 'onPrivate'");
    viewClMyPrivate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivate(p0);
      }
    });
    // The last two entries call onRevocation and cancelled. Like every handler here, they run as
    // normal click callbacks on the main thread.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_revocation, "method 'onRevocation'");
    viewClRevocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_cancelled, "method 'cancelled'");
    viewClCancelled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelled(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on target, so the fragment stops holding its views
    // once unbound.
    target.tvUsername = null;
    target.tvPhone = null;
    target.ivHead = null;
    target.tvLogin = null;
    target.llLogout = null;
    target.clInfo = null;
    target.clShangJia = null;
    target.clBaoXiu = null;
    target.clJuMinSuQiu = null;
    target.viewShangJia = null;
    target.viewBaoXiu = null;
    target.viewJuMinSuQiu = null;
    target.ivRenZheng = null;

    // Each listener view gets setOnClickListener(null) before its own field is nulled. Doing it
    // the other way round would throw NullPointerException.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLlLogout.setOnClickListener(null);
    viewLlLogout = null;
    viewClShangjia.setOnClickListener(null);
    viewClShangjia = null;
    viewClBaoxiu.setOnClickListener(null);
    viewClBaoxiu = null;
    viewClJuminSuqiu.setOnClickListener(null);
    viewClJuminSuqiu = null;
    // Listener views are released in the same order they were bound.
    viewFlHead.setOnClickListener(null);
    viewFlHead = null;
    viewClMyRenzheng.setOnClickListener(null);
    viewClMyRenzheng = null;
    viewClMyFabu.setOnClickListener(null);
    viewClMyFabu = null;
    viewClMyBaoming.setOnClickListener(null);
    viewClMyBaoming = null;
    viewClMyOrder.setOnClickListener(null);
    viewClMyOrder = null;
    viewClMyBaoxiu.setOnClickListener(null);
    viewClMyBaoxiu = null;
    viewClMyCollect.setOnClickListener(null);
    viewClMyCollect = null;
    viewClNotification.setOnClickListener(null);
    viewClNotification = null;
    viewClAlterPass.setOnClickListener(null);
    viewClAlterPass = null;
    viewClClearCache.setOnClickListener(null);
    viewClClearCache = null;
    viewClFeedback.setOnClickListener(null);
    viewClFeedback = null;
    viewClAbout.setOnClickListener(null);
    viewClAbout = null;
    viewClLinkClient.setOnClickListener(null);
    viewClLinkClient = null;
    viewClShare.setOnClickListener(null);
    viewClShare = null;
    viewClMyPrivate.setOnClickListener(null);
    viewClMyPrivate = null;
    viewClMyPrivate2.setOnClickListener(null);
    viewClMyPrivate2 = null;
    viewClRevocation.setOnClickListener(null);
    viewClRevocation = null;
    viewClCancelled.setOnClickListener(null);
    viewClCancelled = null;

    // Nulled last, so any later unbind hits the check above.
    this.target = null;
  }
}
