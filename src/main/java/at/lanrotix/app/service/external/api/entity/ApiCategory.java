/*
 * A numbered, named category with a color string and a list of lessons as content; the empty
 * constructor leaves all fields at their defaults.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.List;

public class ApiCategory {

    public long number;

    public String name;

    public String color;

    public List<ApiLesson> content;

    public ApiCategory() {
    }

    public ApiCategory(long number, String name, String color, List<ApiLesson> content) {
        this.number = number;
        this.name = name;
        this.color = color;
        this.content = content;
    }
}
