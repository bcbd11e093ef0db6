/*
 * Holds two lists of creator tags, with Gson filling assistantTags from the JSON key
 * assistant_tags.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation from both constructor properties.
 */
@Parcelize
data class TagList(val tags: List<CreatorTag> = emptyList(),
                   @SerializedName("assistant_tags") val assistantTags: ArrayList<CreatorTag> = arrayListOf()
) : Parcelable {
    override fun toString(): String {
        return "TagList(tags=$tags, assistantTags=$assistantTags)"
    }
}
