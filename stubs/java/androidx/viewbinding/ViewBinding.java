// Stand-in for the unserved androidx.viewbinding library: the interface that the project's
// view-binding classes implement, giving the root view of the layout they bind.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
