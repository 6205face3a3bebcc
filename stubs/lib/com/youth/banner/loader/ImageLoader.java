/* Stand-in for Banner 1.4.x (com.youth.banner), which the registry does not serve at 1.x: image-page loader; subclasses load the picture into the ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
