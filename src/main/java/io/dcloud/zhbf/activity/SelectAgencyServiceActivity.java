package io.dcloud.zhbf.activity;

/**
 * The entrustment form for the service chosen on the agency-service grid: extras serviceClass
 * (its id, sent with the need) and serviceName (the title).
 */
public class SelectAgencyServiceActivity extends AddAgencyServiceActivity {

    @Override
    public void initView() {
        super.initView();
        serviceClass = getIntent().getExtras().getString("serviceClass");
        tvTitle.setText(getIntent().getExtras().getString("serviceName"));
    }
}
