package android.databinding;

import android.view.View;

/**
 * The mapper databinding library 1.3.1 expects the app to provide: DataBindingUtil creates one with
 * "new DataBinderMapper()" and ViewDataBinding reads TARGET_MIN_SDK. Each lookup is handed to
 * DataBinderMapperImpl, which overrides all four methods, so the delegation only runs one way.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private DataBinderMapper mImpl;

    public DataBinderMapper() {
    }

    /**
     * Created on first use, since creating it in the constructor would recurse through the
     * subclass's constructor.
     */
    private DataBinderMapper impl() {
        if (mImpl == null) {
            mImpl = new DataBinderMapperImpl();
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }
}
