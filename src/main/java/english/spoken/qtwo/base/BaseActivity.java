/*
 * Runs the creation order shared by every screen: store the context, set the subclass's layout,
 * bind its views, then call initViews. ButterKnife can only find views after setContentView, and
 * initViews can rely on bound views and a set context.
 */
package english.spoken.qtwo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views with ButterKnife and then hands over to initViews.
 */
public abstract class BaseActivity extends Activity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();
}
