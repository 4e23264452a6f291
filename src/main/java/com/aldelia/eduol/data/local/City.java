package com.aldelia.eduol.data.local;

import java.io.Serializable;

/**
 * A row of the city list, also cached as the default and located city. Type 0 and 1 are title
 * rows (pinyin holds the title), type 2 a city or province.
 */
public class City implements Serializable {

    public String name;
    public String pinyin;
    public int id;
    public int type;

    public City(String name, String pinyin, int id, int type) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
