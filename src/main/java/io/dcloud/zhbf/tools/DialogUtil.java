/*
 * Builds and shows modal AlertDialogs from inflated layouts: a full-screen image preview, the
 * privacy-consent prompt in two variants, a cancellation confirmation and a short message dialog.
 * The consent variants style two ranges of a fixed text as blue links to the agreement screens,
 * and by default agreeing stores isFirstRun=false in the csgx_sp preferences. Each dialog captures
 * its own AlertDialog in its click handlers so the buttons can dismiss it. For the sized dialogs,
 * the window size and background are applied after show().
 */
package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity2;

import org.xutils.common.util.DensityUtil;

public class DialogUtil {


    /**
     * Glide loads url into the view with the caller's options. Tapping the image's root layout
     * dismisses the dialog, and back or outside taps also close it.
     */
    public static void showImageDialog(Context context, String url, RequestOptions options) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_review,null,false);
        ConstraintLayout constraintLayout = view.findViewById(R.id.view_image_review_cl);
        constraintLayout.setOnClickListener(v -> {
            dialog.dismiss();
        });
        ImageView imageView = view.findViewById(R.id.view_image_review_iv);
        Glide.with(context).load(url).apply(options).into(imageView);
        // A transparent window background leaves only the inflated view visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Consent prompt that back and outside taps cannot dismiss. The user leaves it only by
     * agreeing, which moves on to MainActivity, or by exiting, which finishes the activity.
     */
    public static void serviceAndPrivateDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_user_privace, null, false);
        TextView contentView = view.findViewById(R.id.view_dialog_user_private_tv_text);
        SpannableStringBuilder uiBuilder = new SpannableStringBuilder();

        // The span offsets below index into this exact string. Chars 34 to 37 are 服务协议 and chars
        // 39 to 42 are 隐私政策, and the end offsets 38 and 43 are exclusive. Any change to the text
        // means recomputing them.
        uiBuilder.append("请您务必审慎阅读，充分理解“服务协议和隐私政策”各项条款，您可阅读《服务协议和隐私政策》了解详细信息。如果您同意，请点击同意开始我们的服务");

        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, UserAndPrivateActivity2.class));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, UserAndPrivateActivity.class));

            }
        };
        // The first range opens UserAndPrivateActivity2 and the second opens
        // UserAndPrivateActivity; each range also gets a blue ForegroundColorSpan.
        uiBuilder.setSpan(serviceAgreementSpan, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uiBuilder.setSpan(privacyPolicySpan, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uiBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 34, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        uiBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 39, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(uiBuilder);


        view.findViewById(R.id.view_dialog_user_private_tv_to_main).setOnClickListener(v -> {
            // commit() writes the flag synchronously, so it is stored before MainActivity starts.
            SharedPreferences preferences = activity.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("isFirstRun", false);
            edit.commit();
            activity.startActivity(new Intent(activity, MainActivity.class));
            dialog.dismiss();
        });
        view.findViewById(R.id.view_dialog_user_private_tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes the host activity rather than only the dialog.
                activity.finish();
            }
        });
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        // The 250x200 dp size is converted to pixels by DensityUtil for the current screen
        // density.
        dialog.getWindow().setLayout(DensityUtil.dip2px(250), DensityUtil.dip2px(200));
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
    }

    /**
     * Same consent prompt as serviceAndPrivateDialog, except that the agree action can be supplied
     * by the caller and the default action does not start MainActivity.
     */
    public static void showDialog(Activity activity, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_user_privace,null,false);
        TextView contentView = view.findViewById(R.id.view_dialog_user_private_tv_text);
        TextView toMainView = view.findViewById(R.id.view_dialog_user_private_tv_to_main);
        SpannableStringBuilder uiBuilder = new SpannableStringBuilder();
        uiBuilder.append("请您务必审慎阅读，充分理解“服务协议和隐私政策”各项条款，您可阅读《服务协议和隐私政策》了解详细信息。如果您同意，请点击同意开始我们的服务");

        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, UserAndPrivateActivity2.class));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, UserAndPrivateActivity.class));

            }
        };
        uiBuilder.setSpan(serviceAgreementSpan, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uiBuilder.setSpan(privacyPolicySpan, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uiBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 34, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        uiBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 39, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(uiBuilder);

        // A non-null listener fully replaces the default: it receives the clicked view, no
        // preference is written and this code does not dismiss the dialog.
        if(listener!=null){
            toMainView.setOnClickListener(listener);
        }else {
            // The default agreement saves isFirstRun=false and only closes the dialog, leaving the
            // caller's screen in place.
            toMainView.setOnClickListener(v -> {
                SharedPreferences preferences = activity.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("isFirstRun", false);
                edit.commit();
                dialog.dismiss();
            });
        }

        view.findViewById(R.id.view_dialog_user_private_tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(DensityUtil.dip2px(250), DensityUtil.dip2px(200));
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
    }

    /**
     * Confirm calls listener.onClick with a null view, so listeners must not use the argument, and
     * listener itself may be null. Cancel, back and outside taps only dismiss.
     */
    public static void theCancellationDialog(Activity activity, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_the_cancellation, null, false);
        view.findViewById(R.id.view_dialog_the_cancellation_tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(null);
            }
            dialog.dismiss();
        });
        view.findViewById(R.id.view_dialog_the_cancellation_tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setLayout(DensityUtil.dip2px(250), DensityUtil.dip2px(160));
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
    }

    /**
     * Message dialog: confirm runs the listener and dismisses, cancel only dismisses.
     */
    public static void genderDialog(Activity activity, String text, View.OnClickListener listener) {
        genderDialog(activity, text, listener, true);
    }

    /**
     * The same message dialog without the cancel button; only confirm closes it.
     */
    public static void genderDialogNoCancel(Activity activity, String text, View.OnClickListener listener) {
        genderDialog(activity, text, listener, false);
    }

    /**
     * listener must be non-null, because confirm calls it without a check before dismissing. The
     * cancelable flag drives both the cancel button (GONE when false) and whether back and outside
     * taps dismiss.
     */
    private static void genderDialog(Activity activity, String text, View.OnClickListener listener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_gender, null, false);
        ((TextView) view.findViewById(R.id.view_dialog_gender_tv_text)).setText(text);
        view.findViewById(R.id.view_dialog_gender_tv_confirm).setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        View cancel = view.findViewById(R.id.view_dialog_gender_tv_cancel);
        cancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.setCancelable(cancelable);
        dialog.show();
        // Uses the same 250x160 dp size as the cancellation dialog.
        dialog.getWindow().setLayout(DensityUtil.dip2px(250), DensityUtil.dip2px(160));
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
    }
}
