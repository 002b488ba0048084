-- The database that DbHelper copies from assets on first open. The build makes
-- grammar_testv20.sqlite from this text with sqlite3.

-- GrammarObject(title, lesson file under assets/lesson, level)
CREATE TABLE lesson (title TEXT, lesson_file TEXT, level TEXT);
INSERT INTO lesson VALUES ('Regular verbs', 'regular_verbs', 'Beginner');
INSERT INTO lesson VALUES ('Irregular verbs', 'irregular_verbs', 'Beginner');
INSERT INTO lesson VALUES ('Comparison', 'comparison', 'Intermediate');

-- GrammarObject(title, YouTube video id)
CREATE TABLE video_learning (title TEXT, video_id TEXT);
INSERT INTO video_learning VALUES ('Greetings and introductions', 'vid0greet01');
INSERT INTO video_learning VALUES ('At the restaurant', 'vid0food002');
INSERT INTO video_learning VALUES ('Asking for directions', 'vid0road003');

-- EnglishObject(name, description, level)
CREATE TABLE catelogy (name TEXT, description TEXT, level TEXT);
INSERT INTO catelogy VALUES ('Grammar', 'Forms and tenses', 'Beginner');
INSERT INTO catelogy VALUES ('Vocabulary', 'Words for every day', 'Beginner');

-- A category of catelogy and the quiz topics (choicecategory) under it
CREATE TABLE question_content (category TEXT, choicecategory TEXT);
INSERT INTO question_content VALUES ('Grammar', 'Comparison');
INSERT INTO question_content VALUES ('Grammar', 'Tenses');
INSERT INTO question_content VALUES ('Vocabulary', 'Daily life');

-- ItemObject(id, question, options A to D, answer key, explanation, category = a choicecategory)
CREATE TABLE question_conversation (id INTEGER PRIMARY KEY, choice_question TEXT, choice_answer TEXT,
    optiona TEXT, optionb TEXT, optionc TEXT, optiont TEXT, explanation TEXT, category TEXT);
INSERT INTO question_conversation VALUES (1, 'My brother is ... than me.', 'tall', 'taller', 'tallest', 'more tall', 'taller', 'Short adjectives take -er.', 'Comparison');
INSERT INTO question_conversation VALUES (2, 'This is the ... day of the year.', 'hotter', 'hot', 'hottest', 'most hot', 'hottest', 'The superlative takes the -est.', 'Comparison');
INSERT INTO question_conversation VALUES (3, 'Her car is ... than mine.', 'more expensive', 'expensiver', 'most expensive', 'expensive', 'more expensive', 'Long adjectives take more.', 'Comparison');
INSERT INTO question_conversation VALUES (4, 'Today is ... than yesterday.', 'good', 'better', 'best', 'more good', 'Better', 'good - better - best.', 'Comparison');
INSERT INTO question_conversation VALUES (5, 'He is the ... student in the class.', 'bad', 'worse', 'worst', 'baddest', 'worst', 'bad - worse - worst.', 'Comparison');
INSERT INTO question_conversation VALUES (6, 'A train is ... than a bus.', 'fast', 'faster', 'fastest', 'more fast', 'faster', 'Short adjectives take -er.', 'Comparison');
INSERT INTO question_conversation VALUES (7, 'This book is ... interesting than that one.', 'more', 'most', 'much', 'many', 'more', 'Long adjectives take more.', 'Comparison');
INSERT INTO question_conversation VALUES (8, 'Russia is the ... country in the world.', 'large', 'larger', 'largest', 'most large', 'largest', 'The superlative takes the -est.', 'Comparison');
INSERT INTO question_conversation VALUES (9, 'My bag is as ... as yours.', 'heavier', 'heavy', 'heaviest', 'more heavy', 'heavy', 'as ... as takes the plain adjective.', 'Comparison');
INSERT INTO question_conversation VALUES (10, 'She sings ... than her sister.', 'well', 'better', 'best', 'more well', 'better', 'well - better - best.', 'Comparison');
INSERT INTO question_conversation VALUES (11, 'It is the ... film I have ever seen.', 'funny', 'funnier', 'funniest', 'most funny', 'funniest', 'A final y becomes -iest.', 'Comparison');
INSERT INTO question_conversation VALUES (12, 'Gold is ... than silver.', 'more valuable', 'valuabler', 'most valuable', 'valuable', 'more valuable', 'Long adjectives take more.', 'Comparison');
INSERT INTO question_conversation VALUES (13, 'She ... to school every day.', 'go', 'goes', 'going', 'gone', 'goes', 'He, she and it take -s.', 'Tenses');
INSERT INTO question_conversation VALUES (14, 'Yesterday we ... a film.', 'watch', 'watches', 'watched', 'watching', 'watched', 'Past simple for finished time.', 'Tenses');
INSERT INTO question_conversation VALUES (15, 'Look! It ... .', 'rains', 'is raining', 'rained', 'rain', 'is raining', 'Present continuous for now.', 'Tenses');
INSERT INTO question_conversation VALUES (16, 'Can I have the ..., please?', 'bill', 'bell', 'ball', 'bull', 'bill', 'You pay the bill.', 'Daily life');
INSERT INTO question_conversation VALUES (17, 'I brush my ... every morning.', 'tooth', 'teeth', 'tooths', 'teeths', 'teeth', 'The plural of tooth is teeth.', 'Daily life');
