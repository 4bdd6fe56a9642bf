/*
 * When the framework asks for the shared element name-to-view mapping, this callback adds one
 * fixed view under one fixed transition name.
 */
package app.story;

import android.app.SharedElementCallback;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * A shared element callback that maps the given transition name to the given view.
 */
public final class SharedElementMapper extends SharedElementCallback {

    public final String sharedName;
    public final View sharedView;

    public SharedElementMapper(final String sharedName, final View sharedView) {
        this.sharedName = sharedName;
        this.sharedView = sharedView;
    }

    @Override
    public void onMapSharedElements(final List<String> names, final Map<String, View> sharedElements) {
        // The default mapping runs first, so the put below replaces any view the default placed
        // under the same name.
        super.onMapSharedElements(names, sharedElements);
        if (sharedElements != null) {
            sharedElements.put(sharedName, sharedView);
        }
    }
}
