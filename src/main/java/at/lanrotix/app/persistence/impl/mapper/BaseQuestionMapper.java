package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.Answer;
import at.lanrotix.app.persistence.impl.greendao.AnswerDao;
import at.lanrotix.app.persistence.impl.greendao.Block;
import at.lanrotix.app.persistence.impl.greendao.BlockDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.LessonAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.QuestionAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.QuestionDao;
import at.lanrotix.app.persistence.impl.greendao.TextBlock;
import at.lanrotix.app.persistence.impl.greendao.TextBlockDao;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.MapUtil;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for mappers that rebuild a domain question from its stored question row, answers, blocks
 * and text blocks. Subclasses supply completeQuestion for their own question kind.
 */
public abstract class BaseQuestionMapper<T extends Question> implements QuestionMapper<T> {

	////////////////////////////////////////////////////////////////////////////
	// FIELDS
	////////////////////////////////////////////////////////////////////////////

	protected AnswerTransformer answerTransformer;
	protected BlockTransformer blockTransformer;
	protected TextBlockTransformer textBlockTransformer;
	protected LessonDAO lessonDAO;
	protected DaoSession session;
	protected QuestionDao questionDao;
	protected AnswerDao answerDao;
	protected BlockDao blockDao;
	protected TextBlockDao textBlockDao;
	protected LessonAttemptDao lessonAttemptDao;
	protected QuestionAttemptDao questionAttemptDao;
	
	////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTOR
	////////////////////////////////////////////////////////////////////////////

	public BaseQuestionMapper(AnswerTransformer answerTransformer,
							  BlockTransformer blockTransformer,
							  TextBlockTransformer textBlockTransformer,
							  LessonDAO lessonDAO,
							  DaoSession session) {
		this.answerTransformer = answerTransformer;
		this.blockTransformer = blockTransformer;
		this.textBlockTransformer = textBlockTransformer;
		this.lessonDAO = lessonDAO;
		this.session = session;
		// All DAOs come from the one session passed in, so every read and write of this mapper
		// goes through that session.
		this.questionDao = session.getQuestionDao();
		this.answerDao = session.getAnswerDao();
		this.blockDao = session.getBlockDao();
		this.textBlockDao = session.getTextBlockDao();
		this.lessonAttemptDao = session.getLessonAttemptDao();
		this.questionAttemptDao = session.getQuestionAttemptDao();
	}
	
	////////////////////////////////////////////////////////////////////////////
	// ABSTRACT FUNCTIONS
	////////////////////////////////////////////////////////////////////////////

	protected abstract T completeQuestion(Question.Key key, List<at.lanrotix.app.entity.TextBlock> text, Maybe<String> image,
										   Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
										   boolean shuffleInQuest, List<Answer> answers, List<Block> blocks,
										   Map<Long, List<at.lanrotix.app.entity.TextBlock>> answerTextBlocks,
										   Map<Long, List<at.lanrotix.app.entity.TextBlock>> blockTextBlocks);

	////////////////////////////////////////////////////////////////////////////
	// IMPLEMENTED INTERFACE FUNCTIONS
	////////////////////////////////////////////////////////////////////////////

	@Override
	public final LocalQuestion<T> toDomain(at.lanrotix.app.persistence.impl.greendao.Question entityQuestion) {
		// Answers and blocks come back in whatever order the store returns them. Only text blocks
		// are sorted below.
		List<Answer> answers = answerDao.queryBuilder().where(AnswerDao.Properties.QuestionId.eq(entityQuestion.getId())).list();
		List<Block> blocks = blockDao.queryBuilder().where(BlockDao.Properties.QuestionId.eq(entityQuestion.getId())).list();
		// Sorting by Number keeps each group's text in the order saveText wrote it, because the
		// loop below only appends. For example, answer text numbered 0, 1, 2 is rebuilt in that
		// order.
		List<TextBlock> allTextBlocks =
				textBlockDao.queryBuilder()
						.where(TextBlockDao.Properties.QuestionId.eq(entityQuestion.getId()))
						.orderAsc(TextBlockDao.Properties.Number)
						.list();
		List<at.lanrotix.app.entity.TextBlock> questionTextBlocks = new ArrayList<>();
		Map<Long, List<at.lanrotix.app.entity.TextBlock>> answerTextBlocks = new HashMap<>();
		Map<Long, List<at.lanrotix.app.entity.TextBlock>> blockTextBlocks = new HashMap<>();
		for(TextBlock textBlock : allTextBlocks) {
			at.lanrotix.app.entity.TextBlock entityTextBlock = textBlockTransformer.transform(textBlock, null);
			// An answer id is checked before a block id. A row with both set counts as answer text
			// only, and a row with neither is question text.
			if(textBlock.getAnswerId() != null) {
				long id = textBlock.getAnswerId();
				// When no list exists yet, the fresh list is only kept by the put below, so that
				// put must stay.
				List<at.lanrotix.app.entity.TextBlock> answerList = MapUtil.getOrDefault(answerTextBlocks, id, new ArrayList<>());
				answerList.add(entityTextBlock);
				answerTextBlocks.put(id, answerList);
			} else if(textBlock.getBlockId() != null) {
				long id = textBlock.getBlockId();
				List<at.lanrotix.app.entity.TextBlock> blockList = MapUtil.getOrDefault(blockTextBlocks, id, new ArrayList<>());
				blockList.add(entityTextBlock);
				blockTextBlocks.put(id, blockList);
			} else {
				// Text block of the question
				questionTextBlocks.add(entityTextBlock);
			}
		}

		// Construct key
		final Lesson lesson = lessonDAO.findById(entityQuestion.getLessonId()).get();
		LocalQuestion.Key localKey = new LocalQuestion.Key(entityQuestion.getId(), entityQuestion.getRemoteId(), lesson.getKey());
		
		// The domain key holds only remote ids: question, lesson, category and course, read from
		// the lesson's key chain.
		Question.Key key = new Question.Key(entityQuestion.getRemoteId(), new Question.RemoteLessonKey(lesson.getKey().getRemoteId(), lesson.getKey().getCategoryKey().getRemoteId(), lesson.getKey().getCategoryKey().getCourseKey().getRemoteId()));
		
		// The stored maximumStars column is passed on as maximumNuts.
		LocalQuestion<T> question = new LocalQuestion<>(localKey, completeQuestion(key, questionTextBlocks,
				Maybe.ofNullable(entityQuestion.getImage()), Maybe.ofNullable(entityQuestion.getAudioUrl()),
				Maybe.ofNullable(entityQuestion.getVideoUrl()), entityQuestion.getMaximumStars(),
				entityQuestion.getShuffleInQuest(), answers, blocks, answerTextBlocks, blockTextBlocks));

		return question;
	}
	
	////////////////////////////////////////////////////////////////////////////
	// HELPER FUNCTIONS
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Deletes all text, answers and blocks that are related to a specific question, but can be updated
	 * when saving a question again.
	 *
	 * @param questionId The ID of the question entity
	 */
	protected final void wipeQuestionDependencies(long questionId) {
		// Each delete also removes its own text rows. The question row itself is kept.
		deleteText(questionId);
		deleteAnswers(questionId);
		deleteBlocks(questionId);
	}

	/**
	 * Saves the text that belongs directly to a question.
	 *
	 * @param textBlocks The text
	 * @param questionId The question ID
	 */
	protected final void saveQuestionText(List<at.lanrotix.app.entity.TextBlock> textBlocks, long questionId) {
		saveText(textBlocks, questionId, null, null);
	}

	/**
	 * Deletes answers and their text blocks that belong to the specified question.
	 *
	 * @param questionId The question ID
	 */
	protected final void deleteAnswers(long questionId) {
		List<Answer> answers = answerDao.queryBuilder()
				.where(AnswerDao.Properties.QuestionId.eq(questionId))
				.build()
				.list();
		// Answer text is selected by question id plus a non-null answer id, not by the answers
		// just removed. Text left behind by earlier answers is therefore cleared as well.
		answerDao.deleteInTx(answers);
		List<TextBlock> textBlocks = textBlockDao.queryBuilder()
				.where(TextBlockDao.Properties.QuestionId.eq(questionId),
						TextBlockDao.Properties.AnswerId.isNotNull())
				.build()
				.list();
		textBlockDao.deleteInTx(textBlocks);
	}

	/**
	 * Deletes blocks and their text blocks that belong to the specified question.
	 *
	 * @param questionId The question ID
	 */
	protected final void deleteBlocks(long questionId) {
		List<Block> blocks = blockDao.queryBuilder()
				.where(BlockDao.Properties.QuestionId.eq(questionId))
				.build()
				.list();
		List<TextBlock> textBlocks = textBlockDao.queryBuilder()
				.where(TextBlockDao.Properties.QuestionId.eq(questionId),
						TextBlockDao.Properties.BlockId.isNotNull())
				.build()
				.list();
		// The text is again found by question id, so deleting it before the blocks gives the same
		// result in either order.
		textBlockDao.deleteInTx(textBlocks);
		blockDao.deleteInTx(blocks);
	}

	/**
	 * Saves question blocks and returns them in a mapping from the block to its saved entity
	 * version.
	 *
	 * @param blocks The blocks
	 * @param questionId The question ID
	 * @return A map mapping from the domain model object to its saved DAO entity
	 */
	protected final Map<at.lanrotix.app.entity.question.Block, Block> saveBlocks(List<at.lanrotix.app.entity.question.Block> blocks,
																				   long questionId) {
		// The map is keyed by the domain block and relies on its equals and hashCode. Two equal
		// blocks share one map entry, but both are still inserted.
		Map<at.lanrotix.app.entity.question.Block, Block> entityBlocks = new HashMap<>();
		for(at.lanrotix.app.entity.question.Block block : blocks) {
			List<at.lanrotix.app.entity.TextBlock> textBlocks;
			Block entityBlock;
			switch(block.getType()) {
				case TEXT:
					// A null id lets insert assign a new row id, which is read back below for the
					// block's text.
					entityBlock = new Block(null, block.getRemoteId(), "text", questionId);
					textBlocks = block.getText();
					break;
				case BLANK:
					entityBlock = new Block(null, block.getRemoteId(), "blank", questionId);
					// Blank blocks have no text, so nothing is stored for them.
					textBlocks = null;
					break;
				default:
					throw new UnexpectedDataException(at.lanrotix.app.entity.question.Block.class + " is of unknown type ("
							+ block.getType() + ")");
			}
			entityBlocks.put(block, entityBlock);
			// The block must be inserted before its text is saved, because getId() is only set by
			// the insert. The map holds the same object, so it sees the new id too.
			blockDao.insert(entityBlock);

			// Store text associated with the block
			if(textBlocks != null) {
				saveBlockText(textBlocks, questionId, entityBlock.getId());
			}
		}
		return entityBlocks;
	}

	/**
	 * Transforms a DAO answer into the corresponding domain model object.
	 *
	 * @param answer The DAO answer
	 * @param answerTextBlocks A mapping that maps the DAO answer ID to its text
	 * @return The domain model object for the answer
	 */
	protected final at.lanrotix.app.entity.question.Answer transformAnswer(Answer answer,
																			Map<Long, List<at.lanrotix.app.entity.TextBlock>>
																					answerTextBlocks) {
		// An answer with no text rows gets an empty list, never null.
		List<at.lanrotix.app.entity.TextBlock> text = MapUtil.getOrDefault(answerTextBlocks, answer.getId(), new
				ArrayList<>());
		return answerTransformer.transform(answer, text);
	}

	/**
	 * Saves the text of an answer to the database.
	 *
	 * @param textBlocks The text blocks
	 * @param questionId The question ID
	 * @param answerId The answer ID
	 */
	protected final void saveAnswerText(List<at.lanrotix.app.entity.TextBlock> textBlocks, long questionId, long answerId) {
		saveText(textBlocks, questionId, answerId, null);
	}

	/**
	 * Saves the text of a block to the database.
	 *
	 * @param textBlocks The text blocks
	 * @param questionId The question ID
	 * @param blockId The block ID
	 */
	protected final void saveBlockText(List<at.lanrotix.app.entity.TextBlock> textBlocks, long questionId, long blockId) {
		saveText(textBlocks, questionId, null, blockId);
	}

	/**
	 * Helper function to save many text blocks for a question.
	 *
	 * @param textBlocks The text blocks
	 * @param questionId The questionId
	 * @param answerId If set: The ID of the answer of which the text blocks should be saved
	 * @param blockId If set: The ID of the block of which the text blocks should be saved
	 */
	protected final void saveText(List<at.lanrotix.app.entity.TextBlock> textBlocks, Long questionId,
								  Long answerId, Long blockId) {
		List<TextBlock> entityBlocks = new ArrayList<>();
		// Numbering restarts at 0 on every call, so it counts within one owner (the question, one
		// answer or one block). Three blocks are stored as 0, 1 and 2.
		int number = 0;
		for(at.lanrotix.app.entity.TextBlock textBlock : textBlocks) {
			// The holders let the anonymous callback hand values out. Each branch sets all three.
			// If onType calls neither branch, the row is stored with a null type, text and svg.
			final AtomicReference<String> textValue = new AtomicReference<>();
			final AtomicReference<String> svgValue = new AtomicReference<>();
			final AtomicReference<String> typeValue = new AtomicReference<>();
			textBlock.onType(new at.lanrotix.app.entity.TextBlock.TypeCallback() {

				@Override
				public void onText(String text) {
					textValue.set(text);
					svgValue.set(null);
					typeValue.set("text");
				}

				@Override
				public void onSVG(String svgPath) {
					textValue.set(null);
					svgValue.set(svgPath);
					typeValue.set("svg");
				}
			});
			TextBlock entity = new TextBlock(null, number++, typeValue.get(), textValue.get(), svgValue
					.get(), questionId, answerId, blockId);
			entityBlocks.add(entity);
		}
		// One batch insert per call. An empty list stores nothing, and a null list throws at the
		// loop above.
		textBlockDao.insertInTx(entityBlocks);
	}

	/**
	 * Only the question's own text is removed: rows with neither an answer id nor a block id.
	 */
	private void deleteText(long questionId) {
		List<TextBlock> textBlocks = textBlockDao.queryBuilder()
				.where(TextBlockDao.Properties.QuestionId.eq(questionId),
						TextBlockDao.Properties.AnswerId.isNull(),
						TextBlockDao.Properties.BlockId.isNull())
				.build()
				.list();
		textBlockDao.deleteInTx(textBlocks);
	}
}
