/*
 * Loads sample profile data from resources: names and reviews from string arrays and a fixed table
 * of ten avatar drawables. Code that pairs these by index must stay within the shortest of the
 * three arrays.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import info.mobicornapp.yourule.R;

public class ProfileData {
    public String[] names, reviews;
    public Context context;
    public Integer[] avatars;
    public ProfileData(Context context){
        this.context=context;
        Resources resources = context.getResources();
        names = resources.getStringArray(R.array.nameArray);
        reviews = resources.getStringArray(R.array.otzyvyArray);
        avatars = new Integer[]{
                R.drawable.m0, R.drawable.f1, R.drawable.f2, R.drawable.ic_profile_man,
                R.drawable.m4, R.drawable.m5, R.drawable.ic_profile_woman, R.drawable.f7,
                R.drawable.m8, R.drawable.f9
        };
    }
}
