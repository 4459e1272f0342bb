/*
 * Carries one type string, serialized by Gson under the JSON key "type".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TypeHolder {
    @SerializedName("type")
    private String type;

    public TypeHolder(String type) {
        this.type = type;
    }
}
