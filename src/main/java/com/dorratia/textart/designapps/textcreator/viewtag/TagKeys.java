/*
 * Holds the view tag key that ViewTags.setOwnerTag uses to store a SavedStateOwner.
 */
package com.dorratia.textart.designapps.textcreator.viewtag;

import com.dorratia.textart.designapps.textcreator.R;

public abstract class TagKeys {
    public static final int viewTagKey = R.id.view;
}
