package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.DecisionQuestion;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.Answer;
import at.lanrotix.app.persistence.impl.greendao.Block;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;
import java.util.Map;

public class DecisionQuestionMapper extends BaseQuestionMapper<DecisionQuestion> {

	public DecisionQuestionMapper(AnswerTransformer answerTransformer,
								  BlockTransformer blockTransformer,
								  TextBlockTransformer textBlockTransformer,
								  LessonDAO lessonDAO,
								  DaoSession session) {
		super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
	}

	@Override
	protected DecisionQuestion completeQuestion(at.lanrotix.app.entity.question.Question.Key key, List<TextBlock> text, Maybe<String> image,
												Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
												boolean shuffleInQuest,  List<Answer> answers, List<Block> blocks,
												Map<Long, List<TextBlock>> answerTextBlocks,
												Map<Long, List<TextBlock>> blockTextBlocks) {
		// Zero or several answer rows cannot be read as one yes/no value, so an
		// UnexpectedDataException is thrown rather than one row being picked.
		if(answers.size() != 1) {
			throw new UnexpectedDataException("Expected single answers for DecisionQuestion, got " + answers.size());
		}
		boolean correct = answers.get(0).getCorrect();

		return new DecisionQuestion(key, text, image, audioUrl, videoUrl, maximumNuts, shuffleInQuest, correct);
	}

	@Override
	public LocalQuestion<DecisionQuestion> save(LocalQuestion<DecisionQuestion> question) {
		// Save the question
		Question entityQuestion =
				new Question(question.getId(), question.getRemoteId(),
						question.getQuestion().getMaximumNuts(), "decision", question.getQuestion().getImage().orNull(),
						question.getKey().getLessonKey().getId(), question.getQuestion().getAudioUrl().orNull(),
						question.getQuestion().getVideoUrl().orNull(), question.getQuestion().getShuffleInQuest());
		// This runs first so that greenDAO sets the row id on entityQuestion when question.getId()
		// is null; the wipe and the inserts after it all key on that id.
		questionDao.insertOrReplace(entityQuestion);
		// Clearing dependents before writing keeps a re-save from leaving a second answer row,
		// which would make completeQuestion throw on the next read.
		wipeQuestionDependencies(entityQuestion.getId());
		saveQuestionText(question.getQuestion().getText(), entityQuestion.getId());

		// Save the answer
		Answer answer = new Answer(null, 0L, question.getQuestion().isYes(), entityQuestion.getId(),
				null);
		// The answer row has remote id 0 and no block, and its id is null, so this adds a new row
		// rather than replacing one.
		answerDao.insertOrReplace(answer);

		return toDomain(entityQuestion);
	}
}
