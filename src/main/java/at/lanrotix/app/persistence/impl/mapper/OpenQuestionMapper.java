package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.OpenQuestion;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.Block;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OpenQuestionMapper extends BaseQuestionMapper<OpenQuestion> {

	public OpenQuestionMapper(AnswerTransformer answerTransformer,
							  BlockTransformer blockTransformer,
							  TextBlockTransformer textBlockTransformer,
							  LessonDAO lessonDAO,
							  DaoSession session) {
		super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
	}

	@Override
	public LocalQuestion<OpenQuestion> save(LocalQuestion<OpenQuestion> question) {
		// Save the question
		Question entityQuestion =
				new Question(question.getId(), question.getRemoteId(),
						question.getQuestion().getMaximumNuts(), "open", question.getQuestion().getImage().orNull(),
						question.getKey().getLessonKey().getId(), question.getQuestion().getAudioUrl().orNull(),
						question.getQuestion().getVideoUrl().orNull(), question.getQuestion().getShuffleInQuest());
		// insertOrReplace gives entityQuestion its row id when the domain question had none; the
		// wipe and every later insert key on that id.
		questionDao.insertOrReplace(entityQuestion);
		// Wiping first means re-saving an edited question replaces its answers instead of adding
		// to them.
		wipeQuestionDependencies(entityQuestion.getId());

		saveQuestionText(question.getQuestion().getText(), entityQuestion.getId());

		// Insert answers
		for(Answer answer : question.getQuestion().getCorrectAnswers()) {
			at.lanrotix.app.persistence.impl.greendao.Answer entityAnswer =
					new at.lanrotix.app.persistence.impl.greendao.Answer(null, answer.getRemoteId(), true, entityQuestion.getId(), null);
			// insert sets entityAnswer's id, which saveAnswerText needs, so the answer text can
			// only be written after the answer row.
			answerDao.insert(entityAnswer);
			saveAnswerText(answer.getText(), entityQuestion.getId(), entityAnswer.getId());
		}

		return toDomain(entityQuestion);
	}

	@Override
	protected OpenQuestion completeQuestion(at.lanrotix.app.entity.question.Question.Key key, List<TextBlock> text, Maybe<String> image,
											Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
											boolean shuffleInQuest, List<at.lanrotix.app.persistence.impl.greendao.Answer> answers,
											List<Block> blocks, Map<Long, List<TextBlock>> answerTextBlocks,
											Map<Long, List<TextBlock>> blockTextBlocks) {
		// The HashSet keeps no order of the answer rows, and transformed answers that are equal
		// under Answer.equals collapse into one.
		Set<Answer> transformedAnswers = new HashSet<>();
		for(at.lanrotix.app.persistence.impl.greendao.Answer a : answers) {
			// An answer with no text rows gets an empty text list from transformAnswer rather than
			// null.
			transformedAnswers.add(transformAnswer(a, answerTextBlocks));
		}
		return new OpenQuestion(key, text, image, audioUrl, videoUrl, maximumNuts, shuffleInQuest, transformedAnswers);
	}
}
