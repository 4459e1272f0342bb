package app.typed;

import json.JsonFieldName;

public class TypedString {

    @JsonFieldName("type")
    private String type;

    /**
     * Stores the value exactly as given; null is accepted.
     */
    public TypedString(String type) {
        this.type = type;
    }
}
