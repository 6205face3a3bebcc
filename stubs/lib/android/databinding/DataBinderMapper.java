/* Stand-in for the data binding runtime 3.1.x (com.android.databinding:library), which the registry does not serve: layout-id <-> binding lookup implemented by the app's DataBinderMapperImpl. */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
