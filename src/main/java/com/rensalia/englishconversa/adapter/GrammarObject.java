package com.rensalia.englishconversa.adapter;

/**
 * A row of table lesson (title, lesson file, level) or of table video_learning (title, YouTube
 * video id). Both keep the title in _grammar_id, which the adapters show.
 */
public class GrammarObject {
    private String _grammar_id;
    private String _grammar_file;
    private String _grammar_level;

    public GrammarObject(String _grammar_id, String _grammar_file, String _grammar_level) {
        this._grammar_id = _grammar_id;
        this._grammar_file = _grammar_file;
        this._grammar_level = _grammar_level;
    }

    public GrammarObject(String _grammar_id, String _grammar_file) {
        this(_grammar_id, _grammar_file, "");
    }

    public String get_grammar_id() {
        return _grammar_id;
    }

    /**
     * The lesson's file name under assets/lesson, without ".html", or the video's YouTube id.
     */
    public String get_grammar_file() {
        return _grammar_file;
    }
}
