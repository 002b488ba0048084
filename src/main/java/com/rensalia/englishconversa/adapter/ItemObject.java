package com.rensalia.englishconversa.adapter;

/**
 * A quiz topic (a choicecategory of table question_content), or a question of table
 * question_conversation. Options A to D are choice_answer, optiona, optionb and optionc; optiont
 * holds the text of the right one.
 */
public class ItemObject {
    private int _id;
    private String _choice_question;
    private String _choice_answer;
    private String _optiona;
    private String _optionb;
    private String _optionc;
    private String _optiont;
    private String _explanation;
    private String _category;

    public ItemObject(String _category) {
        this._category = _category;
    }

    public ItemObject(int _id, String _choice_question, String _choice_answer, String _optiona,
                      String _optionb, String _optionc, String _optiont, String _explanation,
                      String _category) {
        this._id = _id;
        this._choice_question = _choice_question;
        this._choice_answer = _choice_answer;
        this._optiona = _optiona;
        this._optionb = _optionb;
        this._optionc = _optionc;
        this._optiont = _optiont;
        this._explanation = _explanation;
        this._category = _category;
    }

    public String get_choice_question() {
        return _choice_question;
    }

    public String get_choice_answer() {
        return _choice_answer;
    }

    public String get_optiona() {
        return _optiona;
    }

    public String get_optionb() {
        return _optionb;
    }

    public String get_optionc() {
        return _optionc;
    }

    public String get_optiont() {
        return _optiont;
    }

    public String get_category() {
        return _category;
    }
}
