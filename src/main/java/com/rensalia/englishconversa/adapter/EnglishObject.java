package com.rensalia.englishconversa.adapter;

/**
 * A row of table catelogy: a test category's name, description and level.
 */
public class EnglishObject {
    private String _name;
    private String _description;
    private String _level;

    public EnglishObject(String _name, String _description, String _level) {
        this._name = _name;
        this._description = _description;
        this._level = _level;
    }

    public String get_name() {
        return _name;
    }
}
