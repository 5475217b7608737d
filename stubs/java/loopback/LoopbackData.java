/*
 * Every table here is read by LoopbackDictionary, which splits it into lines and then into fields
 * at '|'. Words are matched with no context, so a word that sits in several rows always takes its
 * first row. For example, Spanish "mañana" appears under both "morning" and "tomorrow" and always
 * comes back as "morning", and Korean "이다" always comes back as "is". Entries with spaces, such as
 * "por favor" or "s'il vous plaît", are found only as phrases of up to three words. The verb forms
 * and synonym lists cover only the words listed, so any other word has no root and no synonyms.
 */
package loopback;

/**
 * The data the loopback server works on (a stand-in for the translation, speech and synonym services, which
 * can't be reached here): a bilingual word list per language (English, Spanish, French, German, Korean), a
 * few hundred entries, one concept a row; verb forms with their roots; English synonyms (the WordsAPI
 * stand-in) and Spanish ones (the Priridex API stand-in).
 */
final class LoopbackData {

    private LoopbackData() {
    }

    /** Column order of {@link #WORDS}. */
    static final String[] LANGUAGES = {"en", "es", "fr", "de", "ko"};

    /** One concept a row: en|es|fr|de|ko. A word found in several rows translates as in the first. */
    static final String WORDS = """
hello|hola|bonjour|hallo|안녕하세요
goodbye|adiós|au revoir|tschüss|안녕히 가세요
thanks|gracias|merci|danke|감사합니다
please|por favor|s'il vous plaît|bitte|제발
yes|sí|oui|ja|네
no|no|non|nein|아니요
friend|amigo|ami|freund|친구
friends|amigos|amis|freunde|친구들
good|bueno|bon|gut|좋은
good|buenos|bons|gute|좋은
good|buena|bonne|guten|좋은
bad|malo|mauvais|schlecht|나쁜
day|día|jour|tag|날
days|días|jours|tage|날들
night|noche|nuit|nacht|밤
morning|mañana|matin|morgen|아침
evening|tarde|soir|abend|저녁
today|hoy|aujourd'hui|heute|오늘
tomorrow|mañana|demain|morgen|내일
yesterday|ayer|hier|gestern|어제
week|semana|semaine|woche|주
year|año|an|jahr|년
time|tiempo|temps|zeit|시간
hour|hora|heure|stunde|시
water|agua|eau|wasser|물
bread|pan|pain|brot|빵
milk|leche|lait|milch|우유
coffee|café|café|kaffee|커피
tea|té|thé|tee|차
wine|vino|vin|wein|와인
beer|cerveza|bière|bier|맥주
food|comida|nourriture|essen|음식
apple|manzana|pomme|apfel|사과
fish|pescado|poisson|fisch|생선
meat|carne|viande|fleisch|고기
rice|arroz|riz|reis|밥
egg|huevo|œuf|ei|달걀
cheese|queso|fromage|käse|치즈
salt|sal|sel|salz|소금
sugar|azúcar|sucre|zucker|설탕
house|casa|maison|haus|집
home|hogar|foyer|zuhause|가정
school|escuela|école|schule|학교
city|ciudad|ville|stadt|도시
country|país|pays|land|나라
street|calle|rue|straße|거리
car|coche|voiture|auto|자동차
train|tren|train|zug|기차
bus|autobús|bus|bus|버스
plane|avión|avion|flugzeug|비행기
station|estación|gare|bahnhof|역
airport|aeropuerto|aéroport|flughafen|공항
hotel|hotel|hôtel|hotel|호텔
room|habitación|chambre|zimmer|방
door|puerta|porte|tür|문
window|ventana|fenêtre|fenster|창문
table|mesa|table|tisch|탁자
chair|silla|chaise|stuhl|의자
bed|cama|lit|bett|침대
book|libro|livre|buch|책
books|libros|livres|bücher|책들
pen|bolígrafo|stylo|stift|펜
paper|papel|papier|papier|종이
phone|teléfono|téléphone|telefon|전화
computer|ordenador|ordinateur|computer|컴퓨터
money|dinero|argent|geld|돈
price|precio|prix|preis|가격
shop|tienda|magasin|laden|가게
market|mercado|marché|markt|시장
bank|banco|banque|bank|은행
hospital|hospital|hôpital|krankenhaus|병원
doctor|médico|médecin|arzt|의사
teacher|profesor|professeur|lehrer|선생님
student|estudiante|étudiant|student|학생
child|niño|enfant|kind|아이
children|niños|enfants|kinder|아이들
man|hombre|homme|mann|남자
woman|mujer|femme|frau|여자
people|gente|gens|leute|사람들
person|persona|personne|person|사람
family|familia|famille|familie|가족
mother|madre|mère|mutter|어머니
father|padre|père|vater|아버지
brother|hermano|frère|bruder|형제
sister|hermana|sœur|schwester|자매
son|hijo|fils|sohn|아들
daughter|hija|fille|tochter|딸
name|nombre|nom|name|이름
word|palabra|mot|wort|단어
words|palabras|mots|wörter|단어들
language|idioma|langue|sprache|언어
question|pregunta|question|frage|질문
answer|respuesta|réponse|antwort|대답
love|amor|amour|liebe|사랑
life|vida|vie|leben|삶
world|mundo|monde|welt|세계
sun|sol|soleil|sonne|태양
moon|luna|lune|mond|달
star|estrella|étoile|stern|별
sky|cielo|ciel|himmel|하늘
rain|lluvia|pluie|regen|비
snow|nieve|neige|schnee|눈
wind|viento|vent|wind|바람
sea|mar|mer|meer|바다
river|río|rivière|fluss|강
mountain|montaña|montagne|berg|산
tree|árbol|arbre|baum|나무
flower|flor|fleur|blume|꽃
dog|perro|chien|hund|개
cat|gato|chat|katze|고양이
bird|pájaro|oiseau|vogel|새
horse|caballo|cheval|pferd|말
red|rojo|rouge|rot|빨간
blue|azul|bleu|blau|파란
green|verde|vert|grün|초록
white|blanco|blanc|weiß|하얀
black|negro|noir|schwarz|검은
yellow|amarillo|jaune|gelb|노란
big|grande|grand|groß|큰
large|amplio|large|breit|넓은
huge|enorme|énorme|riesig|거대한
great|gran|formidable|großartig|위대한
vast|vasto|vaste|weit|광대한
small|pequeño|petit|klein|작은
new|nuevo|nouveau|neu|새로운
old|viejo|vieux|alt|오래된
hot|caliente|chaud|heiß|뜨거운
cold|frío|froid|kalt|차가운
happy|feliz|heureux|glücklich|행복한
sad|triste|triste|traurig|슬픈
beautiful|hermoso|beau|schön|아름다운
easy|fácil|facile|einfach|쉬운
difficult|difícil|difficile|schwierig|어려운
fast|rápido|rapide|schnell|빠른
slow|lento|lent|langsam|느린
cheap|barato|bon marché|billig|싼
expensive|caro|cher|teuer|비싼
near|cerca|près|nah|가까운
far|lejos|loin|weit|먼
here|aquí|ici|hier|여기
there|allí|là|dort|거기
now|ahora|maintenant|jetzt|지금
always|siempre|toujours|immer|항상
never|nunca|jamais|nie|절대
very|muy|très|sehr|매우
much|mucho|beaucoup|viel|많이
little|poco|peu|wenig|조금
more|más|plus|mehr|더
and|y|et|und|그리고
or|o|ou|oder|또는
but|pero|mais|aber|하지만
with|con|avec|mit|함께
without|sin|sans|ohne|없이
for|para|pour|für|위해
in|en|dans|in|안에
on|sobre|sur|auf|위에
of|de|de|von|의
to|a|à|zu|에게
the|el|le|der|그
the|la|la|die|그
the|los|les|das|그
a|un|un|ein|하나의
a|una|une|eine|하나의
i|yo|je|ich|나는
you|tú|tu|du|너는
he|él|il|er|그는
she|ella|elle|sie|그녀는
we|nosotros|nous|wir|우리는
they|ellos|ils|sie|그들은
my|mi|mon|mein|나의
your|tu|ton|dein|너의
this|este|ce|dieser|이
that|ese|cela|das|저
what|qué|quoi|was|무엇
where|dónde|où|wo|어디
when|cuándo|quand|wann|언제
why|por qué|pourquoi|warum|왜
how|cómo|comment|wie|어떻게
who|quién|qui|wer|누구
is|es|est|ist|이다
are|son|sont|sind|이다
am|soy|suis|bin|이다
be|ser|être|sein|이다
have|tener|avoir|haben|가지다
has|tiene|a|hat|가지다
go|ir|aller|gehen|가다
goes|va|va|geht|가다
went|fue|allé|ging|갔다
come|venir|venir|kommen|오다
comes|viene|vient|kommt|오다
eat|comer|manger|essen|먹다
eats|come|mange|isst|먹다
drink|beber|boire|trinken|마시다
drinks|bebe|boit|trinkt|마시다
speak|hablar|parler|sprechen|말하다
speaks|habla|parle|spricht|말하다
read|leer|lire|lesen|읽다
write|escribir|écrire|schreiben|쓰다
see|ver|voir|sehen|보다
hear|oír|entendre|hören|듣다
know|saber|savoir|wissen|알다
want|querer|vouloir|wollen|원하다
need|necesitar|besoin|brauchen|필요하다
like|gustar|aimer|mögen|좋아하다
live|vivir|vivre|leben|살다
work|trabajar|travailler|arbeiten|일하다
works|trabaja|travaille|arbeitet|일하다
play|jugar|jouer|spielen|놀다
sleep|dormir|dormir|schlafen|자다
buy|comprar|acheter|kaufen|사다
sell|vender|vendre|verkaufen|팔다
open|abrir|ouvrir|öffnen|열다
close|cerrar|fermer|schließen|닫다
help|ayuda|aide|hilfe|도움
learn|aprender|apprendre|lernen|배우다
understand|entender|comprendre|verstehen|이해하다
translate|traducir|traduire|übersetzen|번역하다
travel|viajar|voyager|reisen|여행하다
one|uno|un|eins|하나
two|dos|deux|zwei|둘
three|tres|trois|drei|셋
four|cuatro|quatre|vier|넷
five|cinco|cinq|fünf|다섯
ten|diez|dix|zehn|열
hundred|cien|cent|hundert|백
monday|lunes|lundi|montag|월요일
sunday|domingo|dimanche|sonntag|일요일
music|música|musique|musik|음악
song|canción|chanson|lied|노래
game|juego|jeu|spiel|게임
job|trabajo|travail|arbeit|직업
head|cabeza|tête|kopf|머리
hand|mano|main|hand|손
eye|ojo|œil|auge|눈
heart|corazón|cœur|herz|심장
body|cuerpo|corps|körper|몸""";

    /** language|root|forms, the forms separated by spaces. */
    static final String VERBS = """
en|be|is are am be
en|have|have has
en|go|go goes went
en|come|come comes
en|eat|eat eats
en|drink|drink drinks
en|speak|speak speaks
en|work|work works
en|read|read
en|write|write
en|see|see
en|know|know
en|want|want
en|live|live
en|buy|buy
en|sell|sell
en|learn|learn
en|translate|translate
en|travel|travel
es|ser|ser es son soy fue
es|tener|tener tiene
es|ir|ir va
es|venir|venir viene
es|comer|comer come
es|beber|beber bebe
es|hablar|hablar habla
es|trabajar|trabajar trabaja
es|leer|leer
es|escribir|escribir
es|ver|ver
es|saber|saber
es|querer|querer
es|vivir|vivir
es|comprar|comprar
es|vender|vender
es|aprender|aprender
es|traducir|traducir
es|viajar|viajar
fr|être|être est sont suis
fr|avoir|avoir a
fr|aller|aller va allé
fr|venir|venir vient
fr|manger|manger mange
fr|boire|boire boit
fr|parler|parler parle
fr|travailler|travailler travaille
de|sein|sein ist sind bin
de|haben|haben hat
de|gehen|gehen geht ging
de|kommen|kommen kommt
de|essen|essen isst
de|trinken|trinken trinkt
de|sprechen|sprechen spricht
de|arbeiten|arbeiten arbeitet""";

    /** English word|synonyms separated by spaces. */
    static final String SYNONYMS_EN = """
big|large huge great enormous vast
small|little tiny minor slight
happy|glad cheerful joyful content pleased
sad|unhappy sorrowful gloomy miserable
fast|quick rapid swift speedy
slow|sluggish unhurried leisurely
good|fine excellent great nice
bad|poor awful terrible lousy
beautiful|pretty lovely handsome gorgeous
easy|simple effortless straightforward
difficult|hard tough demanding
house|home dwelling residence
friend|companion pal mate buddy
cheap|inexpensive affordable economical
expensive|costly pricey dear
near|close nearby
far|distant remote
old|aged ancient elderly
new|fresh novel modern
hot|warm heated burning
cold|cool chilly freezing
speak|talk say tell
help|aid assist support
buy|purchase acquire
job|work occupation employment
start|begin commence
word|term expression
answer|reply response""";

    /** Spanish word|synonyms separated by spaces. */
    static final String SYNONYMS_ES = """
grande|enorme amplio gigante vasto
pequeño|chico diminuto menudo
feliz|contento alegre dichoso
triste|apenado afligido melancólico
rápido|veloz ligero pronto
bueno|excelente estupendo
malo|pésimo horrible
hermoso|bonito lindo precioso bello
fácil|sencillo simple
difícil|complicado arduo
casa|hogar vivienda residencia
amigo|compañero colega
barato|económico asequible
caro|costoso
viejo|anciano antiguo
nuevo|moderno reciente
hablar|conversar charlar decir
ayuda|apoyo asistencia
trabajo|empleo oficio labor
palabra|término vocablo""";
}
