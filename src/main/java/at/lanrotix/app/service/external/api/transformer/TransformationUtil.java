/*
 * Static helpers for the API transformers. Some turn number-keyed maps of blocks and answers into
 * lists ordered by each item's own number field. Others apply a Transformer across a collection,
 * either to plain results or to (source, result) pairs. The rest split such pairs apart or zip two
 * lists back together.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.entity.ApiBlock;
import at.lanrotix.app.service.external.api.entity.ApiTextBlock;
import at.lanrotix.app.util.data.Ints;
import at.lanrotix.app.util.data.Longs;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import rx.functions.Func1;

public class TransformationUtil {

    /**
     * The map keys are ignored and the order comes only from each block's number, compared as a
     * long. Collections.sort is stable, so equal numbers keep the map's iteration order.
     */
    public static List<ApiTextBlock> sortTextBlocks(final Map<Integer, ApiTextBlock> textBlocks) {
        List<ApiTextBlock> list = new ArrayList<>(textBlocks.values());
        Collections.sort(list, (b1, b2) -> Longs.compare(b1.number, b2.number));
        return list;
    }

    /**
     * Same approach as sortTextBlocks, but block numbers are compared as ints. The returned list
     * is a new copy, so sorting leaves the map untouched.
     */
    public static List<ApiBlock> sortBlocks(final Map<Integer, ApiBlock> apiBlocks) {
        List<ApiBlock> list = new ArrayList<>(apiBlocks.values());
        Collections.sort(list, (b1, b2) -> Ints.compare(b1.number, b2.number));
        return list;
    }

    /**
     * Answers are ordered by their own number field as ints, independent of the map key each is
     * stored under.
     */
    public static List<ApiAnswer> sortAnswers(final Map<Integer, ApiAnswer> apiAnswers) {
        List<ApiAnswer> list = new ArrayList<>(apiAnswers.values());
        Collections.sort(list, (v1, v2) -> Ints.compare(v1.number, v2.number));
        return list;
    }

    /**
     * Every element is transformed in iteration order with the same args. A failure on any element
     * ends the call without returning a partial list.
     */
    public static <A, B, T> List<B> transformAll(final Collection<A> source, final T args, final Transformer<A, B, T> transformer) throws TransformationException {
        return Stream.of(source)
            .map(l -> transformer.transform(l, args))
            .collect(Collectors.toList());
    }

    /**
     * Like transformAll, but each source is kept beside its result. It delegates with an args
     * factory that ignores its input.
     */
    public static <A, B, T> List<Pair<A, B>> transformToPairs(
        final Collection<A> from,
        final T args,
        final Transformer<A, B, T> transformer
    ) throws TransformationException {
        return transformToPairsWithDynamicArgs(from, (a) -> args, transformer);
    }

    /**
     * argsFactory is called once per element, just before that element is transformed, so each
     * element can get its own args.
     */
    public static <A, B, T> List<Pair<A, B>> transformToPairsWithDynamicArgs(
        final Collection<A> from,
        final Func1<A, T> argsFactory,
        final Transformer<A, B, T> transformer
    ) throws TransformationException {
        return Stream.of(from)
            .map(source -> new Pair<>(source, transformer.transform(source, argsFactory.call(source))))
            .collect(Collectors.toList());
    }

    /**
     * Extracts the sources from pairs produced by transformToPairs, keeping their order.
     */
    public static <A, B> List<A> getFirsts(List<Pair<A, B>> pairs) {
        return Stream.of(pairs)
            .map(Pair::getFirst)
            .collect(Collectors.toList());
    }

    /**
     * Extracts the results from such pairs, in the same order as the sources.
     */
    public static <A, B> List<B> getSeconds(List<Pair<A, B>> pairs) {
        return Stream.of(pairs)
            .map(Pair::getSecond)
            .collect(Collectors.toList());
    }

    /**
     * Pairing stops at the shorter list, and the longer list's extra elements are dropped. For
     * example, lists of 3 and 2 elements give 2 pairs.
     */
    public static <A, B> List<Pair<A, B>> zip(final List<A> first, final List<B> second) {
        final List<Pair<A, B>> result = new ArrayList<>();
        Iterator<A> firstIter = first.iterator();
        Iterator<B> secondIter = second.iterator();
        while (firstIter.hasNext() && secondIter.hasNext()) {
            result.add(new Pair<>(firstIter.next(), secondIter.next()));
        }
        return result;
    }

}
