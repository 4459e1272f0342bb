package app.model;

import mg.b_2;

public class TypeHolder {
    @b_2("type")
    private String type;

    public TypeHolder(String type) {
        this.type = type;
    }
}
