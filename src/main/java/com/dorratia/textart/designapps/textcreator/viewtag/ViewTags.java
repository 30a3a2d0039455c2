/*
 * Tags a view with its SavedStateOwner under TagKeys.viewTagKey. The Kotlin null check throws for
 * a null view, while a null owner clears the tag.
 */
package com.dorratia.textart.designapps.textcreator.viewtag;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTags {
    public static final void setOwnerTag(View view, SavedStateOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(TagKeys.viewTagKey, owner);
    }
}
