-- Learn module data for the pair English -> Spanish: native_content is English, target_content Spanish.
-- build/prepare.py turns this file into the asset db_EnglishToSpanish.db.

CREATE TABLE tbl_categories (
    _id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    image TEXT NOT NULL,
    background_img TEXT,
    premium INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE tbl_phrases (
    _id INTEGER PRIMARY KEY,
    native_content TEXT NOT NULL,
    target_content TEXT NOT NULL,
    id_category INTEGER NOT NULL REFERENCES tbl_categories (_id),
    background_img TEXT
);

-- Word ids start at 1001 so that phrases and words never share an id in v_phrases_words.
CREATE TABLE tbl_words (
    _id INTEGER PRIMARY KEY,
    native_content TEXT NOT NULL,
    target_content TEXT NOT NULL,
    id_category INTEGER NOT NULL REFERENCES tbl_categories (_id),
    background_img TEXT
);

-- A favourite keeps the _id of its phrase or word.
CREATE TABLE tbl_favorites_phrases (
    _id INTEGER,
    native_content TEXT,
    target_content TEXT,
    id_category INTEGER,
    background_img TEXT
);

CREATE TABLE tbl_favorites_words (
    _id INTEGER,
    native_content TEXT,
    target_content TEXT,
    id_category INTEGER,
    background_img TEXT
);

-- has_favorites is 'ic_start_checked' when the row is in its favourites table.
CREATE VIEW v_phrases AS
    SELECT p._id, p.native_content, p.target_content, p.id_category, p.background_img,
           CASE WHEN EXISTS (SELECT 1 FROM tbl_favorites_phrases f WHERE f._id = p._id)
                THEN 'ic_start_checked' ELSE 'ic_start_unchecked' END AS has_favorites
    FROM tbl_phrases p;

CREATE VIEW v_words AS
    SELECT w._id, w.native_content, w.target_content, w.id_category, w.background_img,
           CASE WHEN EXISTS (SELECT 1 FROM tbl_favorites_words f WHERE f._id = w._id)
                THEN 'ic_start_checked' ELSE 'ic_start_unchecked' END AS has_favorites
    FROM tbl_words w;

-- content_type: 'P' for a phrase, 'W' for a word.
CREATE VIEW v_phrases_words AS
    SELECT _id, native_content, target_content, id_category, background_img, has_favorites, 'P' AS content_type
    FROM v_phrases
    UNION ALL
    SELECT _id, native_content, target_content, id_category, background_img, has_favorites, 'W' AS content_type
    FROM v_words;

INSERT INTO tbl_categories (_id, name, image, background_img, premium) VALUES
    (1, 'Greetings', 'learn_category_greetings', 'learn_category_greetings', 0),
    (2, 'Food', 'learn_category_food', 'learn_category_food', 0),
    (3, 'Travel', 'learn_category_travel', 'learn_category_travel', 0),
    (4, 'Business', 'learn_category_business', 'learn_category_business', 1);

INSERT INTO tbl_phrases (_id, native_content, target_content, id_category, background_img) VALUES
    (1, 'Good morning', 'Buenos días', 1, 'learn_category_greetings'),
    (2, 'How are you?', '¿Cómo estás?', 1, 'learn_category_greetings'),
    (3, 'Nice to meet you', 'Encantado de conocerte', 1, 'learn_category_greetings'),
    (4, 'See you later', 'Hasta luego', 1, 'learn_category_greetings'),
    (11, 'The bill, please', 'La cuenta, por favor', 2, 'learn_category_food'),
    (12, 'I am hungry', 'Tengo hambre', 2, 'learn_category_food'),
    (13, 'What do you recommend?', '¿Qué me recomienda?', 2, 'learn_category_food'),
    (21, 'Where is the station?', '¿Dónde está la estación?', 3, 'learn_category_travel'),
    (22, 'A return ticket', 'Un billete de ida y vuelta', 3, 'learn_category_travel'),
    (23, 'What time does the train leave?', '¿A qué hora sale el tren?', 3, 'learn_category_travel'),
    (31, 'I have a meeting at ten', 'Tengo una reunión a las diez', 4, 'learn_category_business'),
    (32, 'I will send you the contract today', 'Le envío el contrato hoy', 4, 'learn_category_business'),
    (33, 'Can we talk about the price?', '¿Podemos hablar del precio?', 4, 'learn_category_business');

INSERT INTO tbl_words (_id, native_content, target_content, id_category, background_img) VALUES
    (1001, 'Hello', 'Hola', 1, 'learn_category_greetings'),
    (1002, 'Goodbye', 'Adiós', 1, 'learn_category_greetings'),
    (1003, 'Thank you', 'Gracias', 1, 'learn_category_greetings'),
    (1011, 'Bread', 'Pan', 2, 'learn_category_food'),
    (1012, 'Water', 'Agua', 2, 'learn_category_food'),
    (1013, 'Cheese', 'Queso', 2, 'learn_category_food'),
    (1021, 'Train', 'Tren', 3, 'learn_category_travel'),
    (1022, 'Ticket', 'Billete', 3, 'learn_category_travel'),
    (1023, 'Suitcase', 'Maleta', 3, 'learn_category_travel'),
    (1031, 'Contract', 'Contrato', 4, 'learn_category_business'),
    (1032, 'Meeting', 'Reunión', 4, 'learn_category_business'),
    (1033, 'Price', 'Precio', 4, 'learn_category_business');
