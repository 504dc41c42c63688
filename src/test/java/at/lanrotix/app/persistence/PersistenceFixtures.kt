/*
 * Shared fixtures for the persistence tests. Persistence opens the app's database through its
 * Dagger component and builds the remaining DAOs directly from PersistenceModule on that same
 * session. assertStored saves an entity and reads it back through a DAO, and content compares the
 * two copies by turning app objects into nested maps by reflection. The builders make a course, a
 * category and a lesson with fixed remote ids 10, 30 and 70, plus one question of each type under
 * a lesson. Tests build a Persistence, store a StoredLesson, attach further rows to it, and close
 * the Persistence at the end.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.service.external.api.SerializationModule
import at.lanrotix.app.ApplicationModule
import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.course.MetaCourseData
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.question.Answer
import at.lanrotix.app.entity.question.Block
import at.lanrotix.app.entity.question.ClozeQuestion
import at.lanrotix.app.entity.question.DecisionQuestion
import at.lanrotix.app.entity.question.EliminationQuestion
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.MCQuestion
import at.lanrotix.app.entity.question.OpenQuestion
import at.lanrotix.app.entity.question.PairClozeQuestion
import at.lanrotix.app.entity.question.PairingQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.question.SemiOpenQuestion
import at.lanrotix.app.util.data.BiMap
import at.lanrotix.app.util.data.Maybe
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Persistence as the app wires it: the Dagger component, plus PersistenceModule's DAOs that the
 * component does not hand out, built on the component's session.
 */
internal class Persistence {
    /**
     * The Robolectric application goes into ApplicationModule, so the database lives in that
     * application's database folder.
     */
    val component: PersistenceComponent = DaggerPersistenceComponent.builder()
        .applicationModule(ApplicationModule(RuntimeEnvironment.getApplication()))
        .persistenceModule(PersistenceModule())
        .build()
    val session = component.daoSession()
    /**
     * A second module instance, separate from the one inside the component; its provide methods
     * are given the component's session, so every DAO here works on one database.
     */
    private val module = PersistenceModule()
    /**
     * One deletion helper is shared by the DAOs that take it.
     */
    private val deletionHelper = module.provideDeletionHelper(session)
    /**
     * The serialization module's ObjectMapper, handed to the two evaluation DAOs that take one.
     */
    private val objectMapper = SerializationModule().provideObjectMapper()

    val courses = component.courseDAO()
    val categories = component.categoryDAO()
    val lessons = component.lessonDAO()
    val questions = component.questionDAO()
    val lessonAttempts = component.lessonAttemptDAO()
    val questionAttempts = component.questionAttemptDAO()
    val courseStatuses = module.provideCourseStatusDAO(session)
    val lessonStatuses = module.provideLessonClassStatusDAO(session)
    val lessonTags = module.provideLessonTagDAO(session)
    val storeFilters = module.provideStoreFilterDAO(session, deletionHelper)
    val quests = module.provideEvaluationQuestDAO(session, deletionHelper)
    val questInstances = module.provideEvaluationQuestInstanceDAO(session, deletionHelper)
    val evaluationQuestions = module.provideEvaluationQuestionDAO(session, deletionHelper, objectMapper)
    val instanceAttempts = module.provideEvaluationQuestInstanceAttemptDAO(session, deletionHelper)
    val evaluationAttempts = module.provideEvaluationQuestionAttemptDAO(session, objectMapper)
    val instanceStatuses = module.provideEvaluationQuestInstanceClassStatusDAO(session)

    fun close() = component.devOpenHelper().close()
}

/**
 * Saves a new entity, gives it the id the store assigned, and checks that [read] brings back the
 * same content. Returns the saved entity.
 */
internal fun <T : BaseLocalEntity<*>> assertStored(dao: DAO<T>, entity: T, read: (Long) -> T = { dao.findById(it).get() }): T {
    // save returns the stored copy with its id. The entity's own key gets that id too, so that
    // both sides of the comparison carry the same id instead of null on one side. The default read
    // fails if findById finds nothing.
    val saved = dao.save(entity)
    entity.key.id = saved.id
    assertEquals(content(entity), content(read(saved.id!!)))
    return saved
}

/**
 * The app's entities compare by key only; this gives their whole content, field by field, so two
 * objects read back from the store can be compared by what they hold.
 */
internal fun content(value: Any?): Any? = when (value) {
    // Null and enums stay as they are; sets become hash sets so that order does not count, while
    // other iterables keep their order.
    null, is Enum<*> -> value
    is Map<*, *> -> value.entries.associate { content(it.key) to content(it.value) }
    is Set<*> -> value.mapTo(HashSet(), ::content)
    is Iterable<*> -> value.map(::content)
    else -> if (!value.javaClass.name.startsWith("at.lanrotix.app.")) value else
        generateSequence<Class<*>>(value.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            .distinctBy { it.name } // an overriding property shadows the base class's field
            .associate { it.isAccessible = true; it.name to content(it.get(value)) } + ("class" to value.javaClass.name)
}

/**
 * Only the remote id varies; the key's id is null, so the course stays unsaved until a DAO saves
 * it.
 */
internal fun newCourse(remoteId: Long) = Course(Course.Key(null, remoteId), CourseType.STORE_DEMO, "Biology 5",
    "Lanrotix", "Cells and plants", Maybe.of("cover.png"), Maybe.of("data:image/png;base64,AA=="), FontSize.LARGE, 3,
    Maybe.of(Course.FullCourseInfo(77L, "bio5.full")), Maybe.of("https://book"), Maybe.absent(), Maybe.of("5b"),
    MetaCourseData(1L, 2L, null), Maybe.of(true))

internal fun newCategory(course: Course) =
    Category(Category.Key(null, 30L, course.key), "Cells", 0x3366ff, true, Category.COLLAPSED)

internal fun newLesson(category: Category) =
    Lesson(Lesson.Key(null, 70L, category.key), "The cell", true, 3.5f, Maybe.absent(), Maybe.of("https://book/p7"))

/** A course with one category and one lesson, all stored. */
internal class StoredLesson(p: Persistence, courseRemoteId: Long = 10L) {
    // Each child is built from the saved parent that the DAO returns, so it refers to a parent key
    // that has an id.
    val course = p.courses.save(newCourse(courseRemoteId))
    val category = p.categories.save(newCategory(course))
    val lesson = p.lessons.save(newLesson(category))
}

/**
 * Helpers for the question builder: a text block list from strings, an answer or text block under
 * a remote id, a blank block with no text, and a BiMap filled in argument order.
 */
private fun text(vararg texts: String) = texts.map { TextBlock.fromText(it) }
private fun answer(remoteId: Long, text: String) = Answer(Answer.Key(remoteId), text(text))
private fun blank(remoteId: Long) = Block(Block.Key(remoteId))
private fun textBlock(remoteId: Long, text: String) = Block(Block.Key(remoteId), text(text))
private fun <K, V> biMap(vararg pairs: Pair<K, V>) = BiMap<K, V>().apply { pairs.forEach { put(it.first, it.second) } }

/**
 * One question of each of the eight types, shaped as the API transformers shape them: remote ids
 * 1 to 8, answers and blocks keyed by their numbers, blanks paired with their correct answers.
 */
internal fun everyQuestionType(lesson: Lesson): List<LocalQuestion<out Question>> {
    val categoryKey = lesson.key.categoryKey
    // Questions refer to their lesson by remote ids: lesson, category, then course, which gives
    // 70, 30, 10 for a default StoredLesson.
    val remoteLesson = Question.RemoteLessonKey(lesson.remoteId, categoryKey.remoteId, categoryKey.courseKey.remoteId)
    fun key(remoteId: Long) = Question.Key(remoteId, remoteLesson)
    val question = listOf(TextBlock.fromText("Which are true?"), TextBlock.fromSvg("<svg><circle r='2'/></svg>"))
    // Four answers keyed 1 to 4, each with a text part and an SVG part; MC marks answers 1 and 3
    // correct, and elimination marks answer 2.
    val a = (1L..4L).map { Answer(Answer.Key(it), listOf(TextBlock.fromText("answer $it"), TextBlock.fromSvg("<svg>$it</svg>"))) }
    // Shared by the cloze and pair-cloze questions: text blocks 1 and 3 with blanks 2 and 4, which
    // are the keys their results map to answers.
    val sky = listOf(textBlock(1, "The sky is"), blank(2), textBlock(3, "and grass is"), blank(4))
    val questions = listOf(
        MCQuestion(key(1), question, Maybe.of("cells.png"), Maybe.of("cells.mp3"), Maybe.absent(), 3, true,
            a.toSet(), MCQuestion.MCResult(setOf(a[0].key, a[2].key))),
        DecisionQuestion(key(2), text("Plants have cells."), Maybe.absent(), Maybe.absent(), Maybe.of("plants.mp4"), 1,
            false, true),
        EliminationQuestion(key(3), question, Maybe.absent(), Maybe.absent(), Maybe.absent(), 2, false,
            a.toSet(), EliminationQuestion.EliminationResult(setOf(a[1].key))),
        ClozeQuestion(key(4), text("Fill in."), Maybe.absent(), Maybe.absent(), Maybe.absent(), 2, false,
            sky, setOf(answer(10, "blue"), answer(11, "green"), answer(12, "red")),
            ClozeQuestion.ClozeResult(biMap(Block.Key(2) to Answer.Key(10), Block.Key(4) to Answer.Key(11)))),
        PairClozeQuestion(key(5), text("Pick both."), Maybe.absent(), Maybe.absent(), Maybe.absent(), 2, true,
            sky, PairClozeQuestion.PairClozeResult(biMap(Block.Key(2) to Answer.Key(20), Block.Key(4) to Answer.Key(22))),
            setOf(answer(20, "blue"), answer(21, "grey")), setOf(answer(22, "green"), answer(23, "brown"))),
        PairingQuestion(key(6), text("Match."), Maybe.absent(), Maybe.absent(), Maybe.absent(), 2, false,
            listOf(textBlock(1, "cat"), blank(2), textBlock(3, "dog"), blank(4)), setOf(answer(30, "meow"), answer(31, "woof")),
            PairingQuestion.PairingResult(biMap(Block.Key(2) to Answer.Key(30), Block.Key(4) to Answer.Key(31)))),
        OpenQuestion(key(7), text("Capital of Austria?"), Maybe.absent(), Maybe.absent(), Maybe.absent(), 1, false,
            setOf(answer(40, "Vienna"), answer(41, "Wien"))),
        SemiOpenQuestion(key(8), text("Complete."), Maybe.absent(), Maybe.absent(), Maybe.absent(), 1, false,
            setOf(answer(50, "42")), textBlock(1, "The answer is")))
    // Each question is wrapped unsaved, with a null id, under the lesson's key and with the same
    // remote id as the question inside it.
    return questions.map { LocalQuestion(LocalQuestion.Key(null, it.remoteId, lesson.key), it) }
}
