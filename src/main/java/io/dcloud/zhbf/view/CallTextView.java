/*
 * A text view that opens the phone dialer with a number read from its XML attributes when tapped.
 * The attribute constructor reads the number and registers the view as its own click listener, and
 * onClick builds a tel: URI from that number.
 */
package io.dcloud.zhbf.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import io.dcloud.zhbf.R;

public class CallTextView extends AppCompatTextView implements View.OnClickListener {

    private static final String TAG = CallTextView.class.getSimpleName();

    private Context mContext;
    private String callNumber = "";

    /**
     * Used when the view is built in code: no attributes are read and no click listener is set, so
     * a tap does nothing here.
     */
    public CallTextView(Context context) {
        super(context);
        mContext=context;
    }

    public CallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // Only called_num is kept in a field; the text and area_code values are read just for the
        // log line.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.call_styleable);
        String text = ta.getString(R.styleable.call_styleable_text);
        callNumber = ta.getString(R.styleable.call_styleable_called_num);
        int areaCode = ta.getInteger(R.styleable.call_styleable_area_code, -1);
        Log.e(TAG, "text = " + text + " , callNumber = " + callNumber + " , areaCode = " + areaCode);
        ta.recycle();//使用后回收，避免浪费

        //设置点击事件监听
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the dialer, so the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callNumber);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
