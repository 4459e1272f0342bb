/*
 * Gson-serializable wrapper holding one string written under the JSON key type.
 */
package app.typed;

import com.google.gson.annotations.SerializedName;

public class TypedString {

    @SerializedName("type")
    private String type;

    public TypedString(String type) {
        this.type = type;
    }
}
