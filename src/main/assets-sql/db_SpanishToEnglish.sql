-- Learn module data for the pair Spanish -> English: native_content is Spanish, target_content English.
-- build/prepare.py turns this file into the asset db_SpanishToEnglish.db.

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
    (1, 'Saludos', 'learn_category_greetings', 'learn_category_greetings', 0),
    (2, 'Comida', 'learn_category_food', 'learn_category_food', 0),
    (3, 'Viajes', 'learn_category_travel', 'learn_category_travel', 0),
    (4, 'Negocios', 'learn_category_business', 'learn_category_business', 1);

INSERT INTO tbl_phrases (_id, native_content, target_content, id_category, background_img) VALUES
    (1, 'Buenos días', 'Good morning', 1, 'learn_category_greetings'),
    (2, '¿Cómo estás?', 'How are you?', 1, 'learn_category_greetings'),
    (3, 'Encantado de conocerte', 'Nice to meet you', 1, 'learn_category_greetings'),
    (4, 'Hasta luego', 'See you later', 1, 'learn_category_greetings'),
    (11, 'La cuenta, por favor', 'The bill, please', 2, 'learn_category_food'),
    (12, 'Tengo hambre', 'I am hungry', 2, 'learn_category_food'),
    (13, '¿Qué me recomienda?', 'What do you recommend?', 2, 'learn_category_food'),
    (21, '¿Dónde está la estación?', 'Where is the station?', 3, 'learn_category_travel'),
    (22, 'Un billete de ida y vuelta', 'A return ticket', 3, 'learn_category_travel'),
    (23, '¿A qué hora sale el tren?', 'What time does the train leave?', 3, 'learn_category_travel'),
    (31, 'Tengo una reunión a las diez', 'I have a meeting at ten', 4, 'learn_category_business'),
    (32, 'Le envío el contrato hoy', 'I will send you the contract today', 4, 'learn_category_business'),
    (33, '¿Podemos hablar del precio?', 'Can we talk about the price?', 4, 'learn_category_business');

INSERT INTO tbl_words (_id, native_content, target_content, id_category, background_img) VALUES
    (1001, 'Hola', 'Hello', 1, 'learn_category_greetings'),
    (1002, 'Adiós', 'Goodbye', 1, 'learn_category_greetings'),
    (1003, 'Gracias', 'Thank you', 1, 'learn_category_greetings'),
    (1011, 'Pan', 'Bread', 2, 'learn_category_food'),
    (1012, 'Agua', 'Water', 2, 'learn_category_food'),
    (1013, 'Queso', 'Cheese', 2, 'learn_category_food'),
    (1021, 'Tren', 'Train', 3, 'learn_category_travel'),
    (1022, 'Billete', 'Ticket', 3, 'learn_category_travel'),
    (1023, 'Maleta', 'Suitcase', 3, 'learn_category_travel'),
    (1031, 'Contrato', 'Contract', 4, 'learn_category_business'),
    (1032, 'Reunión', 'Meeting', 4, 'learn_category_business'),
    (1033, 'Precio', 'Price', 4, 'learn_category_business');
