/*
 * Runs one fixed, straight-line boolean circuit over the numbered words of a shared LaneState and
 * leaves every result in that same object. BitsliceRound keeps only the LaneState reference it was
 * given, so each call to transform starts from whatever earlier code left in those words and
 * changes them for whatever runs next. The circuit uses only &, |, ^ and ~, so each bit position
 * of the words behaves as an independent copy of it. A few words act as hubs: a value is XORed
 * into them, and a block of gates is then built from the new contents. Many other fields are
 * scratch that is overwritten several times, so the exact order of the assignments defines the
 * result.
 */
package unnamed;

/**
 * Keeps no data of its own beyond the wrapped LaneState. Two instances built on the same LaneState
 * therefore act on the same words, and nothing in this class coordinates calls made from more than
 * one thread.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * Assigned once in the constructor and never reassigned. Every read and write in transform
     * goes through this reference, so any other holder of the same LaneState object sees the final
     * word values.
     */
    private final LaneState state;

    /**
     * Stores the reference as given, with no null check. A null argument only shows up later, as a
     * NullPointerException at the first field access in transform.
     */
    BitsliceRound(LaneState laneState) {
        this.state = laneState;
    }

    /**
     * Each statement is one gate: x & y, x | y, x ^ y, or x & ~y for an AND with one input
     * negated. Statements run strictly top to bottom and many targets are reused, so what a field
     * holds depends on where it is read. Moving a line past a later write to one of its operands
     * changes the circuit.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Bitsliced boolean circuit over the shared lane words; the byte arrays are not read here.
        this.state.w162 = this.state.w48 ^ this.state.w162;
        this.state.w30 = this.state.w162 ^ this.state.w30;
        // The same AND goes into both w162 and w67, and the same AND-NOT into both w101 and w131.
        // Each copy later has a different w38-derived word folded into it, so the copies must stay
        // in separate fields.
        this.state.w162 = this.state.w30 & this.state.w46;
        this.state.w67 = this.state.w30 & this.state.w46;
        this.state.w101 = this.state.w30 & (~this.state.w46);
        this.state.w131 = this.state.w30 & (~this.state.w46);
        // w111 is a temporary here. It feeds the w104 chain and the w146 accumulation below before
        // it is rebuilt from w89 and w11.
        this.state.w111 = this.state.w96 & this.state.w115;
        // Builds, bit by bit, w104 = w48 ^ (w63 | (w116 ^ ((w102 ^ (w111 & w134)) & ~w9))). The
        // old w48, w116 and w102 must be read here, because the statements after the w26 update
        // overwrite all three with words derived from w26 and w4.
        this.state.w104 = this.state.w111 & this.state.w134;
        this.state.w104 = this.state.w102 ^ this.state.w104;
        this.state.w104 = this.state.w104 & (~this.state.w9);
        this.state.w104 = this.state.w116 ^ this.state.w104;
        this.state.w104 = this.state.w63 | this.state.w104;
        this.state.w104 = this.state.w48 ^ this.state.w104;
        // w26 is updated in place: the chain result is XORed into its previous contents, and the
        // words below are then recomputed from this new w26.
        this.state.w26 = this.state.w104 ^ this.state.w26;
        // Derives the basic two-input combinations of the new w26 with w4, and of those with w34,
        // for later gates to reuse. For bits w26=1, w4=0 this gives w104=0, w48=1, w102=1, w125=1,
        // w80=0 and w58=w4&~w80=0. So w116 is 1, while w161 and w126 both reduce to w34.
        this.state.w104 = this.state.w26 & this.state.w4;
        this.state.w48 = this.state.w26 ^ this.state.w4;
        this.state.w116 = this.state.w34 | this.state.w48;
        this.state.w102 = this.state.w4 | this.state.w26;
        this.state.w125 = this.state.w26 & (~this.state.w4);
        this.state.w143 = this.state.w4 | this.state.w125;
        this.state.w80 = this.state.w4 & (~this.state.w26);
        this.state.w161 = this.state.w34 | this.state.w80;
        this.state.w58 = this.state.w4 & (~this.state.w80);
        this.state.w126 = this.state.w34 | this.state.w58;
        // This accumulation still uses the original w96 & w115 product in w111. w146 absorbs it,
        // then w148 absorbs the new w146 and w106 absorbs the new w148, so flipping one bit of
        // w111 flips that bit in all three.
        this.state.w146 = this.state.w111 ^ this.state.w146;
        this.state.w148 = this.state.w146 ^ this.state.w148;
        this.state.w106 = this.state.w148 ^ this.state.w106;
        // Recomputes w111 and then w11 as a chain that ends in three successive XOR updates. Each
        // update feeds the next, so w12 ends as old w12 ^ old w64 ^ new w97, where the new w97 is
        // old w97 ^ w11.
        this.state.w111 = this.state.w111 & (~this.state.w89);
        this.state.w111 = this.state.w11 ^ this.state.w111;
        this.state.w11 = this.state.w134 & (~this.state.w111);
        this.state.w11 = this.state.w157 ^ this.state.w11;
        this.state.w97 = this.state.w11 ^ this.state.w97;
        this.state.w64 = this.state.w97 ^ this.state.w64;
        this.state.w12 = this.state.w64 ^ this.state.w12;
        // Rebuilds w151 from the new w111, forced to 1 by an OR with w63 and offset by the w106
        // accumulated above. The result is XORed into w40, which drives the four masks computed
        // next.
        this.state.w151 = this.state.w111 ^ this.state.w151;
        this.state.w151 = this.state.w63 | this.state.w151;
        this.state.w151 = this.state.w106 ^ this.state.w151;
        this.state.w40 = this.state.w151 ^ this.state.w40;
        // w151 and w106 both receive w135 & w40, and w111 and w64 both receive w135 & ~w40. Each
        // pair later diverges when different words are XORed into each copy, so sharing one field
        // would mix those results.
        this.state.w151 = this.state.w135 & this.state.w40;
        this.state.w106 = this.state.w135 & this.state.w40;
        this.state.w111 = this.state.w135 & (~this.state.w40);
        this.state.w64 = this.state.w135 & (~this.state.w40);
        this.state.w153 = this.state.w73 ^ this.state.w153;
        this.state.w27 = this.state.w153 ^ this.state.w27;
        // The OR followed by an XOR with the same operand equals w6 & ~w44. With w6=1, w44=1 it
        // gives (1|1)^1 = 0; with w6=1, w44=0 it gives 1; with w6=0 it gives 0 either way.
        this.state.w6 = this.state.w6 | this.state.w44;
        this.state.w6 = this.state.w44 ^ this.state.w6;
        // w6 flows through w88 into w152, which is cleared where w36 is 1, combined with w27, and
        // XORed into w23. Most gates up to the w54 update are derived from this new w23.
        this.state.w88 = this.state.w6 ^ this.state.w88;
        this.state.w152 = this.state.w88 ^ this.state.w152;
        this.state.w152 = this.state.w152 & (~this.state.w36);
        this.state.w152 = this.state.w27 ^ this.state.w152;
        this.state.w23 = this.state.w152 ^ this.state.w23;
        this.state.w152 = this.state.w23 & this.state.w114;
        this.state.w152 = this.state.w31 ^ this.state.w152;
        // w61 ^ (w23 & w61) is the same as w61 & ~w23, so w27 here is w15 | (w103 ^ ((w61 & ~w23)
        // & ~w7)). For w23=0, w61=1, w7=0, w103=0 it yields w15 | 1 = 1.
        this.state.w27 = this.state.w23 & this.state.w61;
        this.state.w27 = this.state.w61 ^ this.state.w27;
        this.state.w27 = this.state.w27 & (~this.state.w7);
        this.state.w27 = this.state.w103 ^ this.state.w27;
        this.state.w27 = this.state.w15 | this.state.w27;
        this.state.w88 = this.state.w23 & this.state.w103;
        this.state.w88 = this.state.w164 ^ this.state.w88;
        // In the same way, w109 ^ (w23 & w109) equals w109 & ~w23. The XOR with w7 then flips that
        // value wherever w7 is 1, and the result is folded into the w27 computed just above.
        this.state.w153 = this.state.w23 & this.state.w109;
        this.state.w153 = this.state.w109 ^ this.state.w153;
        this.state.w153 = this.state.w153 ^ this.state.w7;
        this.state.w27 = this.state.w153 ^ this.state.w27;
        // w153 is rewritten several times in a row. Each version is consumed before the next
        // assignment: this one only by w139, the next one by the later w69. Swapping these small
        // blocks would change which value each reader sees.
        this.state.w153 = this.state.w23 & (~this.state.w103);
        this.state.w153 = this.state.w72 ^ this.state.w153;
        this.state.w153 = this.state.w153 ^ this.state.w7;
        this.state.w139 = this.state.w153 ^ this.state.w139;
        this.state.w153 = this.state.w23 & (~this.state.w31);
        this.state.w153 = this.state.w103 ^ this.state.w153;
        this.state.w73 = this.state.w23 & (~this.state.w61);
        this.state.w73 = this.state.w164 ^ this.state.w73;
        // Computes w97 = w114 ^ (w7 & (w28 ^ (w23 & ~w72))). Here w7 gates the term with a plain
        // AND, unlike the AND-NOT uses around it. The result is XORed into w137, which is then
        // forced to 1 wherever w39 is 1.
        this.state.w97 = this.state.w23 & (~this.state.w72);
        this.state.w97 = this.state.w28 ^ this.state.w97;
        this.state.w97 = this.state.w7 & this.state.w97;
        this.state.w97 = this.state.w114 ^ this.state.w97;
        this.state.w137 = this.state.w97 ^ this.state.w137;
        this.state.w137 = this.state.w137 | this.state.w39;
        // Builds w97 from w72, cleared where w7 is 1 and combined with w88, then pushes it into
        // w81. w81 is cleared where w39 is 1, XORed with w139 and finally XORed into w122, which
        // anchors the next block of gates.
        this.state.w97 = this.state.w23 & this.state.w61;
        this.state.w97 = this.state.w72 ^ this.state.w97;
        this.state.w97 = this.state.w97 & (~this.state.w7);
        this.state.w97 = this.state.w88 ^ this.state.w97;
        this.state.w81 = this.state.w97 ^ this.state.w81;
        this.state.w81 = this.state.w81 & (~this.state.w39);
        this.state.w81 = this.state.w139 ^ this.state.w81;
        this.state.w122 = this.state.w81 ^ this.state.w122;
        // From the new w122 together with w56, w108, w18 and w20, this block forms the basic AND,
        // AND-NOT, OR and XOR combinations. It then mixes them into targets that are masked by w36
        // once that word is updated. w11 holds w122 ^ w108 only until its last reader in the block
        // has run, and is then reassigned to w122 & w18.
        this.state.w81 = this.state.w56 & (~this.state.w122);
        this.state.w139 = this.state.w108 & (~this.state.w122);
        this.state.w97 = this.state.w56 & this.state.w139;
        this.state.w88 = this.state.w56 & this.state.w139;
        this.state.w72 = this.state.w18 & (~this.state.w122);
        // w114 first holds w122 & ~w108 so that it can be XORed into w120. Only afterwards does it
        // become w108 ^ (w56 & w114); swapping these two steps would put the wrong value into
        // w120.
        this.state.w114 = this.state.w122 & (~this.state.w108);
        this.state.w120 = this.state.w114 ^ this.state.w120;
        this.state.w114 = this.state.w56 & this.state.w114;
        this.state.w114 = this.state.w108 ^ this.state.w114;
        this.state.w28 = this.state.w122 & this.state.w20;
        // For bits w122=1, w108=0, w56=1: w11 = 1, w157 = 0, w148 = 1 ^ (1 & 1) = 0, and w118 =
        // w56 & ~w11 = 0 before its later OR with w100.
        this.state.w11 = this.state.w122 ^ this.state.w108;
        this.state.w157 = this.state.w11 ^ this.state.w56;
        this.state.w148 = this.state.w56 & this.state.w11;
        this.state.w148 = this.state.w122 ^ this.state.w148;
        this.state.w88 = this.state.w11 ^ this.state.w88;
        this.state.w146 = this.state.w56 & this.state.w11;
        this.state.w146 = this.state.w11 ^ this.state.w146;
        this.state.w118 = this.state.w56 & (~this.state.w11);
        this.state.w117 = this.state.w56 & this.state.w122;
        this.state.w117 = this.state.w139 ^ this.state.w117;
        this.state.w139 = this.state.w56 & this.state.w122;
        this.state.w139 = this.state.w11 ^ this.state.w139;
        // w100 = w108 | w122 is XORed into w118 and w97. w100 & ~w108 reduces to w122 & ~w108, so
        // w74 = w11 ^ (w56 & ~(w122 & ~w108)).
        this.state.w100 = this.state.w108 | this.state.w122;
        this.state.w118 = this.state.w100 ^ this.state.w118;
        this.state.w97 = this.state.w100 ^ this.state.w97;
        this.state.w74 = this.state.w100 & (~this.state.w108);
        this.state.w74 = this.state.w56 & (~this.state.w74);
        this.state.w74 = this.state.w11 ^ this.state.w74;
        this.state.w11 = this.state.w122 & this.state.w18;
        this.state.w94 = this.state.w56 & this.state.w122;
        // w66 = w122 & w108 feeds four derived words. w95 and w25 start as the same w56 & w66, but
        // only w25 is XORed with w122 here; w95 is combined with w36 later.
        this.state.w66 = this.state.w122 & this.state.w108;
        this.state.w87 = this.state.w56 & (~this.state.w66);
        this.state.w87 = this.state.w66 ^ this.state.w87;
        this.state.w128 = this.state.w108 & (~this.state.w66);
        this.state.w81 = this.state.w128 ^ this.state.w81;
        this.state.w95 = this.state.w56 & this.state.w66;
        this.state.w25 = this.state.w56 & this.state.w66;
        this.state.w25 = this.state.w122 ^ this.state.w25;
        this.state.w76 = this.state.w23 & (~this.state.w109);
        this.state.w76 = this.state.w103 ^ this.state.w76;
        // w164 is updated in place with w23 and then paired with w7 three times. The OR form feeds
        // w69 and w152. The AND-NOT form, mixed with w73 and ORed with w15, is combined with that
        // w69 to give the new w164. The w152 read in the first of these is still w31 ^ (w23 &
        // w114).
        this.state.w164 = this.state.w164 ^ this.state.w23;
        this.state.w69 = this.state.w164 | this.state.w7;
        this.state.w69 = this.state.w152 ^ this.state.w69;
        this.state.w152 = this.state.w164 | this.state.w7;
        this.state.w152 = this.state.w76 ^ this.state.w152;
        this.state.w152 = this.state.w15 | this.state.w152;
        this.state.w164 = this.state.w164 & (~this.state.w7);
        this.state.w164 = this.state.w73 ^ this.state.w164;
        this.state.w164 = this.state.w15 | this.state.w164;
        this.state.w164 = this.state.w69 ^ this.state.w164;
        // Forms w69 = w153 ^ ((w109 ^ (w23 & ~w103)) & ~w7), using the w103 ^ (w23 & ~w31) version
        // of w153. That w69 is XORed with the new w152, cleared where w39 is 1, and combined with
        // w164 before it updates w54.
        this.state.w69 = this.state.w23 & (~this.state.w103);
        this.state.w69 = this.state.w109 ^ this.state.w69;
        this.state.w69 = this.state.w69 & (~this.state.w7);
        this.state.w69 = this.state.w153 ^ this.state.w69;
        this.state.w152 = this.state.w69 ^ this.state.w152;
        this.state.w152 = this.state.w152 & (~this.state.w39);
        this.state.w152 = this.state.w164 ^ this.state.w152;
        this.state.w54 = this.state.w152 ^ this.state.w54;
        // Captures two products of the new w54 that are read near the end of the method: w152
        // becomes w54 | w30 and w164 becomes w54 & ~w46.
        this.state.w152 = this.state.w54 | this.state.w30;
        this.state.w164 = this.state.w54 & (~this.state.w46);
        // Reuses w73 in its w164 ^ (w23 & ~w61) form. The chain through w141 and w137 is XORed
        // into w50. The next block pairs this new w50 with the w26, w4 and w34 combinations
        // prepared earlier.
        this.state.w69 = this.state.w23 & (~this.state.w103);
        this.state.w69 = this.state.w69 & (~this.state.w7);
        this.state.w69 = this.state.w73 ^ this.state.w69;
        this.state.w141 = this.state.w69 ^ this.state.w141;
        this.state.w137 = this.state.w141 ^ this.state.w137;
        this.state.w50 = this.state.w137 ^ this.state.w50;
        this.state.w137 = this.state.w50 | this.state.w26;
        this.state.w137 = this.state.w143 ^ this.state.w137;
        // w141 must read w137 before the next line rewrites w137 as w137 & ~w34. For w137=1, w34=0
        // the pair gives w141=0 and w137=1; for w137=0, w34=1 it gives w141=1 and w137=0.
        this.state.w141 = this.state.w34 & (~this.state.w137);
        this.state.w137 = this.state.w137 & (~this.state.w34);
        // Most gates in this block have the form (w50 | X) ^ Y or (X & ~w50) ^ Y, with X and Y
        // taken from the w26/w4 combinations, followed by an AND or AND-NOT with w34. For bits
        // w50=1, w34=0, every w50 | X term is 1, so w73 = w58 ^ 1, which the following AND with
        // w34 then clears to 0.
        this.state.w69 = this.state.w125 & (~this.state.w50);
        this.state.w69 = this.state.w104 ^ this.state.w69;
        this.state.w69 = this.state.w69 & (~this.state.w34);
        this.state.w69 = this.state.w50 ^ this.state.w69;
        this.state.w73 = this.state.w50 | this.state.w102;
        this.state.w73 = this.state.w58 ^ this.state.w73;
        this.state.w73 = this.state.w34 & this.state.w73;
        // w4 & ~w50 is computed twice because the two copies go to different words. XOR with w4
        // gives w4 & w50, which feeds w116; XOR with w48 gives the word that feeds both w126 and
        // w73.
        this.state.w153 = this.state.w4 & (~this.state.w50);
        this.state.w153 = this.state.w4 ^ this.state.w153;
        this.state.w116 = this.state.w153 ^ this.state.w116;
        this.state.w153 = this.state.w4 & (~this.state.w50);
        this.state.w153 = this.state.w48 ^ this.state.w153;
        this.state.w126 = this.state.w153 ^ this.state.w126;
        this.state.w73 = this.state.w153 ^ this.state.w73;
        this.state.w153 = this.state.w50 | this.state.w48;
        this.state.w153 = this.state.w102 ^ this.state.w153;
        this.state.w153 = this.state.w153 & (~this.state.w34);
        // w109 and w76 are reused as scratch here. The new w109 is read a few lines below, in
        // w104. The new w76 is kept until the w42-masked gates much further down.
        this.state.w109 = this.state.w50 | this.state.w58;
        this.state.w109 = this.state.w48 ^ this.state.w109;
        this.state.w76 = this.state.w50 | this.state.w125;
        this.state.w76 = this.state.w48 ^ this.state.w76;
        this.state.w77 = this.state.w125 & (~this.state.w50);
        this.state.w77 = this.state.w26 ^ this.state.w77;
        this.state.w77 = this.state.w77 & this.state.w34;
        this.state.w163 = this.state.w143 & (~this.state.w50);
        this.state.w163 = this.state.w104 ^ this.state.w163;
        this.state.w163 = this.state.w163 & (~this.state.w34);
        // w58 becomes w26 ^ (w50 | w58) and is XORed into w141. Only then is it cleared where w34
        // is 1 and XORed with w50, so w141 sees the unmasked form and later readers see the masked
        // one.
        this.state.w58 = this.state.w50 | this.state.w58;
        this.state.w58 = this.state.w26 ^ this.state.w58;
        this.state.w141 = this.state.w58 ^ this.state.w141;
        this.state.w58 = this.state.w58 & (~this.state.w34);
        this.state.w58 = this.state.w50 ^ this.state.w58;
        // w104 = w26 ^ (w50 | w125) is split into w34 & w104, kept in w112, and w34 | w104, which
        // is XORed with w109. The AND is taken first because the OR overwrites w104.
        this.state.w104 = this.state.w50 | this.state.w125;
        this.state.w104 = this.state.w26 ^ this.state.w104;
        this.state.w112 = this.state.w34 & this.state.w104;
        this.state.w104 = this.state.w34 | this.state.w104;
        this.state.w104 = this.state.w109 ^ this.state.w104;
        // w102, w125, w48 and w80 are each rewritten in place with w50 after all their earlier
        // readers in this block have run. The results of w102, w125 and w80 are XORed into the
        // words w153, w112, w163, w161 and w137 started above. w48 is finished as its own value,
        // w80 ^ ((w143 ^ (w48 & ~w50)) & ~w34).
        this.state.w102 = this.state.w50 | this.state.w102;
        this.state.w102 = this.state.w125 ^ this.state.w102;
        this.state.w153 = this.state.w102 ^ this.state.w153;
        this.state.w112 = this.state.w102 ^ this.state.w112;
        this.state.w125 = this.state.w125 & (~this.state.w50);
        this.state.w163 = this.state.w125 ^ this.state.w163;
        this.state.w161 = this.state.w125 ^ this.state.w161;
        this.state.w48 = this.state.w48 & (~this.state.w50);
        this.state.w48 = this.state.w143 ^ this.state.w48;
        this.state.w48 = this.state.w48 & (~this.state.w34);
        this.state.w48 = this.state.w80 ^ this.state.w48;
        this.state.w80 = this.state.w80 & (~this.state.w50);
        this.state.w137 = this.state.w80 ^ this.state.w137;
        // This w23 & w103 & ~w7 still uses the old w7. w7 is XORed with a new value only much
        // later, so every gate before that point sees its old contents. The chain ends by updating
        // w32, which the following block pairs with w40, w135, w149, w16 and w8.
        this.state.w103 = this.state.w23 & this.state.w103;
        this.state.w103 = this.state.w103 & (~this.state.w7);
        this.state.w144 = this.state.w103 ^ this.state.w144;
        this.state.w144 = this.state.w39 | this.state.w144;
        this.state.w144 = this.state.w27 ^ this.state.w144;
        this.state.w32 = this.state.w144 ^ this.state.w32;
        // w27 = w32 & ~w40 is read twice before its next rewrite. It is ANDed with w135 into w103,
        // and XORed into w151, which still holds the earlier w135 & w40. So w151 becomes (w135 &
        // w40) ^ (w32 & ~w40).
        this.state.w144 = this.state.w16 & this.state.w32;
        this.state.w27 = this.state.w32 & (~this.state.w40);
        this.state.w103 = this.state.w135 & this.state.w27;
        this.state.w151 = this.state.w27 ^ this.state.w151;
        this.state.w80 = this.state.w149 & this.state.w151;
        this.state.w143 = this.state.w149 & this.state.w151;
        this.state.w125 = this.state.w149 & (~this.state.w151);
        // w151 ^ (w149 & ~w151) equals w151 | w149. Where w151 is 1 the AND term is 0 and the
        // result stays 1; where w151 is 0 the result equals w149.
        this.state.w125 = this.state.w151 ^ this.state.w125;
        this.state.w27 = this.state.w135 & this.state.w27;
        this.state.w102 = this.state.w16 & (~this.state.w32);
        this.state.w102 = this.state.w102 & this.state.w8;
        // w109 = w32 | w40 is XORed into the w135 & ~w40 copy held in w111. w149 then splits the
        // result into w93, w90 and the w111 & ~w149 form.
        this.state.w109 = this.state.w32 | this.state.w40;
        this.state.w111 = this.state.w109 ^ this.state.w111;
        this.state.w93 = this.state.w149 & this.state.w111;
        this.state.w90 = this.state.w149 & (~this.state.w111);
        this.state.w90 = this.state.w151 ^ this.state.w90;
        this.state.w111 = this.state.w111 & (~this.state.w149);
        // The two ANDs are disjoint on w109, so their XOR acts as a per-bit select. Where w109 is
        // 1, w151 takes w135; where it is 0, w151 takes w149. For w109=1, w135=0, w149=1 the
        // result is 0.
        this.state.w151 = this.state.w149 & (~this.state.w109);
        this.state.w150 = this.state.w135 & this.state.w109;
        this.state.w151 = this.state.w150 ^ this.state.w151;
        this.state.w150 = this.state.w109 ^ this.state.w135;
        this.state.w150 = this.state.w150 & (~this.state.w149);
        this.state.w92 = this.state.w135 & (~this.state.w109);
        this.state.w92 = this.state.w40 ^ this.state.w92;
        this.state.w143 = this.state.w92 ^ this.state.w143;
        // Because w109 = w32 | w40 at this point, w92 = w109 & ~w40 reduces to w32 & ~w40. It then
        // seeds w1, w78, and the w103 that is XORed into both w111 and w13.
        this.state.w92 = this.state.w109 & (~this.state.w40);
        this.state.w1 = this.state.w92 ^ this.state.w135;
        this.state.w78 = this.state.w149 & (~this.state.w1);
        this.state.w1 = this.state.w149 & this.state.w1;
        this.state.w103 = this.state.w92 ^ this.state.w103;
        this.state.w111 = this.state.w103 ^ this.state.w111;
        this.state.w13 = this.state.w103 ^ this.state.w13;
        // w32 ^ (w16 & ~w32) equals w32 | w16. So w92 becomes w8 & ~(w16 | w32), which is 1 only
        // where w8 is set and both w16 and w32 are clear.
        this.state.w92 = this.state.w16 & (~this.state.w32);
        this.state.w92 = this.state.w32 ^ this.state.w92;
        this.state.w92 = this.state.w8 & (~this.state.w92);
        this.state.w86 = this.state.w16 & this.state.w32;
        this.state.w166 = this.state.w40 & this.state.w32;
        this.state.w166 = this.state.w135 & this.state.w166;
        // w167 = w32 ^ w40 is the base of several differently finished words. w64 and w106 absorb
        // it directly. w168, w106 and w109 each take w135 & ~w167 and combine it further, all
        // before w167 is overwritten in the w3 block.
        this.state.w167 = this.state.w32 ^ this.state.w40;
        this.state.w168 = this.state.w135 & (~this.state.w167);
        this.state.w64 = this.state.w167 ^ this.state.w64;
        this.state.w64 = this.state.w64 ^ this.state.w149;
        this.state.w106 = this.state.w167 ^ this.state.w106;
        this.state.w80 = this.state.w106 ^ this.state.w80;
        this.state.w106 = this.state.w135 & (~this.state.w167);
        this.state.w106 = this.state.w109 ^ this.state.w106;
        this.state.w106 = this.state.w149 & this.state.w106;
        this.state.w109 = this.state.w135 & (~this.state.w167);
        this.state.w109 = this.state.w167 ^ this.state.w109;
        this.state.w78 = this.state.w109 ^ this.state.w78;
        // w109 = w40 & ~w32 is XORed into w168 (and through it into w106) and into w27. Through
        // w27 it also reaches w150, w1 and w93, so flipping one bit of it toggles that bit in all
        // of these.
        this.state.w109 = this.state.w40 & (~this.state.w32);
        this.state.w168 = this.state.w109 ^ this.state.w168;
        this.state.w106 = this.state.w168 ^ this.state.w106;
        this.state.w27 = this.state.w109 ^ this.state.w27;
        this.state.w150 = this.state.w27 ^ this.state.w150;
        this.state.w1 = this.state.w27 ^ this.state.w1;
        this.state.w93 = this.state.w27 ^ this.state.w93;
        // w27 becomes w166 ^ (w149 & ~(w135 & ~w32)), where w166 still holds w135 & w40 & w32.
        // w166 is then reused for w8 & ~w32.
        this.state.w27 = this.state.w135 & (~this.state.w32);
        this.state.w27 = this.state.w149 & (~this.state.w27);
        this.state.w27 = this.state.w166 ^ this.state.w27;
        this.state.w166 = this.state.w8 & (~this.state.w32);
        // w60 must be read here, before the following statements overwrite it with w83 ^ (w6 &
        // w60). The two uses combine into w109, which flows through w98 into w3. The w6 used here
        // is still the w6 & ~w44 value from the start of the method.
        this.state.w109 = this.state.w60 & (~this.state.w6);
        this.state.w109 = this.state.w52 & (~this.state.w109);
        this.state.w60 = this.state.w6 & this.state.w60;
        this.state.w60 = this.state.w83 ^ this.state.w60;
        this.state.w109 = this.state.w60 ^ this.state.w109;
        this.state.w98 = this.state.w109 ^ this.state.w98;
        this.state.w3 = this.state.w98 ^ this.state.w3;
        // Builds w147 = w154 & ~(w35 ^ (w147 & ~w3)), which reads w35 before the following group
        // reassigns it to w154 & (w19 ^ (w142 & ~w3)).
        this.state.w147 = this.state.w147 & (~this.state.w3);
        this.state.w147 = this.state.w35 ^ this.state.w147;
        this.state.w147 = this.state.w154 & (~this.state.w147);
        this.state.w35 = this.state.w142 & (~this.state.w3);
        this.state.w35 = this.state.w19 ^ this.state.w35;
        this.state.w35 = this.state.w154 & this.state.w35;
        // The w3 block forms many products of w3 with w49, w134, w96 and w41, mostly gated by w57
        // or w154, and ends by updating w36. w136, w109, w6 and w52 are rewritten repeatedly, and
        // each version is read before the next assignment.
        this.state.w98 = this.state.w49 & this.state.w3;
        this.state.w98 = this.state.w98 & (~this.state.w96);
        this.state.w109 = this.state.w134 & this.state.w3;
        this.state.w60 = this.state.w49 & this.state.w109;
        this.state.w60 = this.state.w60 & (~this.state.w96);
        this.state.w109 = this.state.w49 & this.state.w109;
        // The form (w3 | X) ^ Y recurs. Where w3 is 1 it gives ~Y, and where w3 is 0 it gives X ^
        // Y. For w136 this is ~w123 or w136 ^ w123 in each bit.
        this.state.w136 = this.state.w3 | this.state.w136;
        this.state.w136 = this.state.w123 ^ this.state.w136;
        this.state.w17 = this.state.w3 | this.state.w17;
        this.state.w17 = this.state.w133 ^ this.state.w17;
        this.state.w82 = this.state.w82 & (~this.state.w3);
        this.state.w82 = this.state.w68 ^ this.state.w82;
        this.state.w82 = this.state.w154 & (~this.state.w82);
        this.state.w82 = this.state.w136 ^ this.state.w82;
        // w68 and w133 both receive w49 & w136, with w136 = w134 & ~w3. w68 is changed again a few
        // lines down, while w133 keeps this value until it feeds the rebuilt w96 near the end.
        this.state.w136 = this.state.w134 & (~this.state.w3);
        this.state.w68 = this.state.w49 & this.state.w136;
        this.state.w133 = this.state.w49 & this.state.w136;
        this.state.w109 = this.state.w136 ^ this.state.w109;
        this.state.w109 = this.state.w109 & (~this.state.w96);
        // w3 | (w134 & ~w3) equals w3 | w134. So w123 holds w49 & (w3 | w134), and w136 becomes w3
        // ^ that same product before it is XORed into w98.
        this.state.w136 = this.state.w3 | this.state.w136;
        this.state.w123 = this.state.w49 & this.state.w136;
        this.state.w136 = this.state.w49 & this.state.w136;
        this.state.w136 = this.state.w3 ^ this.state.w136;
        this.state.w98 = this.state.w136 ^ this.state.w98;
        // From here w136 is w3 & ~w134, and several words reuse it. w52 = w3 & ~w136 reduces to w3
        // & w134, which w168 and w170 then build on.
        this.state.w136 = this.state.w3 & (~this.state.w134);
        this.state.w68 = this.state.w136 ^ this.state.w68;
        this.state.w68 = this.state.w96 & this.state.w68;
        this.state.w68 = this.state.w3 ^ this.state.w68;
        this.state.w68 = this.state.w41 & this.state.w68;
        this.state.w83 = this.state.w49 & (~this.state.w136);
        this.state.w6 = this.state.w136 & (~this.state.w96);
        this.state.w52 = this.state.w3 & (~this.state.w136);
        this.state.w168 = this.state.w49 & (~this.state.w52);
        this.state.w167 = this.state.w49 & (~this.state.w136);
        this.state.w167 = this.state.w136 ^ this.state.w167;
        this.state.w169 = this.state.w96 & (~this.state.w167);
        this.state.w169 = this.state.w167 ^ this.state.w169;
        this.state.w169 = this.state.w41 & this.state.w169;
        this.state.w6 = this.state.w167 ^ this.state.w6;
        this.state.w65 = this.state.w136 ^ this.state.w65;
        this.state.w65 = this.state.w41 & (~this.state.w65);
        this.state.w65 = this.state.w6 ^ this.state.w65;
        this.state.w65 = this.state.w57 & (~this.state.w65);
        // Starting from w134 | w3, w6 first yields w136 = w6 | w96. It is then reduced to w134 ^
        // (w49 & ~(w134 | w3)), the value later read by w167 and w52.
        this.state.w6 = this.state.w134 | this.state.w3;
        this.state.w136 = this.state.w6 | this.state.w96;
        this.state.w6 = this.state.w49 & (~this.state.w6);
        this.state.w6 = this.state.w134 ^ this.state.w6;
        this.state.w167 = this.state.w6 & (~this.state.w96);
        this.state.w167 = this.state.w134 ^ this.state.w167;
        this.state.w167 = this.state.w41 & (~this.state.w167);
        // w170 is read twice. w52 gets w170 ^ w96 before w170 itself becomes w170 | w96, so the
        // XOR must come before the OR.
        this.state.w170 = this.state.w49 & this.state.w3;
        this.state.w170 = this.state.w52 ^ this.state.w170;
        this.state.w52 = this.state.w170 ^ this.state.w96;
        this.state.w170 = this.state.w170 | this.state.w96;
        this.state.w171 = this.state.w49 & this.state.w3;
        this.state.w171 = this.state.w134 ^ this.state.w171;
        this.state.w136 = this.state.w171 ^ this.state.w136;
        this.state.w136 = this.state.w41 & (~this.state.w136);
        this.state.w59 = this.state.w59 & (~this.state.w3);
        this.state.w59 = this.state.w145 ^ this.state.w59;
        // w145 is read into w59 just above before this line replaces it with w134 ^ w3. w168, w83
        // and w123 are then XORed with this new w145, and w49 is too, after the w105 block.
        this.state.w145 = this.state.w134 ^ this.state.w3;
        this.state.w171 = this.state.w49 & (~this.state.w145);
        this.state.w171 = this.state.w96 & this.state.w171;
        this.state.w171 = this.state.w3 ^ this.state.w171;
        this.state.w171 = this.state.w41 & (~this.state.w171);
        this.state.w171 = this.state.w52 ^ this.state.w171;
        // Computes w52 = w57 & ~(w60 ^ (w41 & (w6 ^ (w145 & ~w96)))), gated by w57 like w65 and
        // w136. These gated words are what the later XOR chains add into w36, w105 and w14.
        this.state.w52 = this.state.w145 & (~this.state.w96);
        this.state.w52 = this.state.w6 ^ this.state.w52;
        this.state.w52 = this.state.w41 & this.state.w52;
        this.state.w52 = this.state.w60 ^ this.state.w52;
        this.state.w52 = this.state.w57 & (~this.state.w52);
        this.state.w168 = this.state.w145 ^ this.state.w168;
        this.state.w170 = this.state.w168 ^ this.state.w170;
        this.state.w68 = this.state.w170 ^ this.state.w68;
        this.state.w83 = this.state.w145 ^ this.state.w83;
        this.state.w136 = this.state.w83 ^ this.state.w136;
        this.state.w136 = this.state.w136 & this.state.w57;
        this.state.w136 = this.state.w171 ^ this.state.w136;
        // The w3-block result is XORed into w36. The block that follows forms nearly every gate as
        // (w36 | X) ^ Y or (X & ~w36) ^ Y, and gates the results with w132, w12 or w124.
        this.state.w36 = this.state.w136 ^ this.state.w36;
        this.state.w114 = this.state.w36 | this.state.w114;
        this.state.w114 = this.state.w120 ^ this.state.w114;
        this.state.w114 = this.state.w132 & this.state.w114;
        // As an example of the OR form: where w36 is 1, w95 becomes 1 ^ w88, the complement of w88
        // in that bit; where w36 is 0, it becomes the w56 & w66 value set earlier XORed with w88.
        this.state.w95 = this.state.w36 | this.state.w95;
        this.state.w95 = this.state.w88 ^ this.state.w95;
        this.state.w88 = this.state.w36 | this.state.w157;
        this.state.w88 = this.state.w25 ^ this.state.w88;
        this.state.w88 = this.state.w132 & (~this.state.w88);
        this.state.w128 = this.state.w36 | this.state.w128;
        this.state.w128 = this.state.w81 ^ this.state.w128;
        this.state.w100 = this.state.w36 | this.state.w100;
        this.state.w100 = this.state.w120 ^ this.state.w100;
        this.state.w100 = this.state.w132 & (~this.state.w100);
        this.state.w100 = this.state.w128 ^ this.state.w100;
        this.state.w128 = this.state.w139 & (~this.state.w36);
        this.state.w128 = this.state.w74 ^ this.state.w128;
        this.state.w88 = this.state.w128 ^ this.state.w88;
        // w127 = w122 | (w18 ^ (w127 & ~w36)) and w128 = w122 & (w20 ^ (w36 | w18)). w127 is
        // forced to 1 wherever w122 is 1, and w128 is forced to 0 wherever w122 is 0.
        this.state.w127 = this.state.w127 & (~this.state.w36);
        this.state.w127 = this.state.w18 ^ this.state.w127;
        this.state.w127 = this.state.w122 | this.state.w127;
        this.state.w128 = this.state.w36 | this.state.w18;
        this.state.w128 = this.state.w20 ^ this.state.w128;
        this.state.w128 = this.state.w122 & this.state.w128;
        this.state.w81 = this.state.w36 | this.state.w81;
        this.state.w81 = this.state.w87 ^ this.state.w81;
        this.state.w81 = this.state.w132 & this.state.w81;
        this.state.w87 = this.state.w113 & (~this.state.w36);
        this.state.w87 = this.state.w18 ^ this.state.w87;
        this.state.w146 = this.state.w36 | this.state.w146;
        this.state.w146 = this.state.w157 ^ this.state.w146;
        this.state.w119 = this.state.w36 | this.state.w119;
        this.state.w119 = this.state.w20 ^ this.state.w119;
        // w11 still holds w122 & w18 here. XOR with w119 and AND-NOT into w12 give w12 & ~(w119 ^
        // w11). w11 then serves as a scratch result until it is finished by an XOR with w49.
        this.state.w11 = this.state.w119 ^ this.state.w11;
        this.state.w11 = this.state.w12 & (~this.state.w11);
        this.state.w157 = this.state.w36 | this.state.w140;
        this.state.w157 = this.state.w155 ^ this.state.w157;
        this.state.w72 = this.state.w157 ^ this.state.w72;
        this.state.w72 = this.state.w12 & (~this.state.w72);
        this.state.w28 = this.state.w157 ^ this.state.w28;
        // Computes w157 = w97 ^ (w132 & ~(w97 ^ w36)). Where w132 is 0 it stays w97; where w132 is
        // 1 it becomes w97 ^ ~(w97 ^ w36), which is ~w36.
        this.state.w157 = this.state.w97 ^ this.state.w36;
        this.state.w157 = this.state.w132 & (~this.state.w157);
        this.state.w157 = this.state.w97 ^ this.state.w157;
        this.state.w97 = this.state.w36 | this.state.w18;
        this.state.w97 = this.state.w4 ^ this.state.w97;
        this.state.w155 = this.state.w97 & (~this.state.w122);
        this.state.w155 = this.state.w4 ^ this.state.w155;
        this.state.w155 = this.state.w12 & this.state.w155;
        this.state.w127 = this.state.w97 ^ this.state.w127;
        this.state.w72 = this.state.w127 ^ this.state.w72;
        // w127 = w72 & w124 must read w72 before the next line widens w72 to w124 | w72. The two
        // then take different paths, into w53 and into w63.
        this.state.w127 = this.state.w72 & this.state.w124;
        this.state.w72 = this.state.w124 | this.state.w72;
        this.state.w94 = this.state.w94 & this.state.w36;
        this.state.w94 = this.state.w132 & (~this.state.w94);
        this.state.w94 = this.state.w95 ^ this.state.w94;
        this.state.w113 = this.state.w113 & (~this.state.w36);
        this.state.w113 = this.state.w140 ^ this.state.w113;
        this.state.w113 = this.state.w122 | this.state.w113;
        this.state.w113 = this.state.w87 ^ this.state.w113;
        this.state.w11 = this.state.w113 ^ this.state.w11;
        // w113 takes w124 | w11, and w11 keeps w11 & w124. The OR copy flows to w75. The AND copy,
        // after XOR with w128 and then w49, becomes the w11 read by the w117 block.
        this.state.w113 = this.state.w124 | this.state.w11;
        this.state.w11 = this.state.w11 & this.state.w124;
        // w18 ^ (w36 | w18) equals w36 & ~w18, so w87 marks bits where w36 is set and w18 is not.
        // w18 is then overwritten with w119 ^ (w87 | w122), after its last earlier reader.
        this.state.w87 = this.state.w36 | this.state.w18;
        this.state.w87 = this.state.w18 ^ this.state.w87;
        this.state.w18 = this.state.w87 | this.state.w122;
        this.state.w18 = this.state.w119 ^ this.state.w18;
        this.state.w155 = this.state.w18 ^ this.state.w155;
        this.state.w127 = this.state.w155 ^ this.state.w127;
        this.state.w53 = this.state.w127 ^ this.state.w53;
        this.state.w72 = this.state.w155 ^ this.state.w72;
        this.state.w63 = this.state.w72 ^ this.state.w63;
        this.state.w128 = this.state.w87 ^ this.state.w128;
        this.state.w128 = this.state.w12 & (~this.state.w128);
        this.state.w128 = this.state.w28 ^ this.state.w128;
        this.state.w113 = this.state.w128 ^ this.state.w113;
        this.state.w75 = this.state.w113 ^ this.state.w75;
        this.state.w11 = this.state.w128 ^ this.state.w11;
        this.state.w11 = this.state.w49 ^ this.state.w11;
        // w66 = w139 ^ (w36 & ~w66) uses w66 = w122 & w108 from before. It is then XORed into
        // w114, which holds the w132-gated (w36 | w114) ^ w120 value.
        this.state.w66 = this.state.w36 & (~this.state.w66);
        this.state.w66 = this.state.w139 ^ this.state.w66;
        this.state.w114 = this.state.w66 ^ this.state.w114;
        this.state.w117 = this.state.w117 & (~this.state.w36);
        this.state.w117 = this.state.w118 ^ this.state.w117;
        this.state.w117 = this.state.w132 & (~this.state.w117);
        this.state.w139 = this.state.w36 | this.state.w139;
        this.state.w139 = this.state.w56 ^ this.state.w139;
        this.state.w81 = this.state.w139 ^ this.state.w81;
        this.state.w148 = this.state.w148 & (~this.state.w36);
        this.state.w148 = this.state.w132 & (~this.state.w148);
        this.state.w148 = this.state.w146 ^ this.state.w148;
        // Folds the w3-block words through a chain of XORs: w123 into w109, into w167, into w52,
        // and finally into w105. Each intermediate ends as the XOR of everything before it in the
        // chain.
        this.state.w123 = this.state.w145 ^ this.state.w123;
        this.state.w109 = this.state.w123 ^ this.state.w109;
        this.state.w167 = this.state.w109 ^ this.state.w167;
        this.state.w52 = this.state.w167 ^ this.state.w52;
        this.state.w105 = this.state.w52 ^ this.state.w105;
        // The w105 block combines w105 with w10, w34, w2, w26 and w135, and updates w39, w134, w45
        // and w33 by XOR. w118, w167, w28 and w155 are reused several times, and each version is
        // read before it is replaced.
        this.state.w71 = this.state.w105 ^ this.state.w71;
        this.state.w71 = this.state.w71 & (~this.state.w2);
        this.state.w52 = this.state.w10 & (~this.state.w105);
        this.state.w52 = this.state.w105 ^ this.state.w52;
        this.state.w52 = this.state.w26 & this.state.w52;
        this.state.w167 = this.state.w10 & (~this.state.w105);
        // w109 = w34 ^ w105 is kept until the end of the block, where w155 = w109 ^ (w10 & (w105 &
        // ~w34)) reads it. Before that, w123 takes w10 & ~w109 from it.
        this.state.w109 = this.state.w34 ^ this.state.w105;
        this.state.w123 = this.state.w10 & (~this.state.w109);
        this.state.w146 = this.state.w10 & this.state.w105;
        this.state.w139 = this.state.w26 & (~this.state.w105);
        this.state.w118 = this.state.w34 | this.state.w105;
        this.state.w71 = this.state.w118 ^ this.state.w71;
        this.state.w71 = this.state.w26 & this.state.w71;
        this.state.w66 = this.state.w118 & (~this.state.w2);
        this.state.w128 = this.state.w118 ^ this.state.w10;
        this.state.w113 = this.state.w10 & this.state.w118;
        this.state.w123 = this.state.w118 ^ this.state.w123;
        this.state.w123 = this.state.w2 & (~this.state.w123);
        this.state.w28 = this.state.w10 & this.state.w118;
        this.state.w28 = this.state.w105 ^ this.state.w28;
        this.state.w28 = this.state.w2 | this.state.w28;
        this.state.w28 = this.state.w128 ^ this.state.w28;
        this.state.w128 = this.state.w10 & (~this.state.w118);
        this.state.w128 = this.state.w128 & (~this.state.w2);
        // w118 is narrowed from w34 | w105 to w34 & ~w105 here. This happens only after every
        // reader of the OR form (w71, w66, w128, w113, w123 and w28) has run.
        this.state.w118 = this.state.w118 & (~this.state.w105);
        this.state.w167 = this.state.w118 ^ this.state.w167;
        this.state.w87 = this.state.w2 | this.state.w167;
        this.state.w43 = this.state.w167 ^ this.state.w43;
        this.state.w43 = this.state.w26 & this.state.w43;
        // w167 = w105 & w34 seeds w158, w113 and w70. w113 then gives w118 = w2 | w113, which
        // reuses that name once more.
        this.state.w167 = this.state.w105 & this.state.w34;
        this.state.w158 = this.state.w167 ^ this.state.w158;
        this.state.w158 = this.state.w158 & (~this.state.w2);
        this.state.w158 = this.state.w118 ^ this.state.w158;
        this.state.w113 = this.state.w167 ^ this.state.w113;
        this.state.w118 = this.state.w2 | this.state.w113;
        // w70 is read three times, each time combined differently with w2, before it is reduced to
        // w135 & ~(...). w72 and w158 take separate copies of w70 & ~w2 so that each can be
        // combined with different words.
        this.state.w70 = this.state.w167 ^ this.state.w70;
        this.state.w72 = this.state.w70 & (~this.state.w2);
        this.state.w155 = this.state.w2 | this.state.w70;
        this.state.w155 = this.state.w26 & (~this.state.w155);
        this.state.w155 = this.state.w158 ^ this.state.w155;
        this.state.w155 = this.state.w135 & (~this.state.w155);
        this.state.w158 = this.state.w70 & (~this.state.w2);
        this.state.w158 = this.state.w167 ^ this.state.w158;
        this.state.w70 = this.state.w70 & (~this.state.w2);
        this.state.w70 = this.state.w113 ^ this.state.w70;
        this.state.w70 = this.state.w26 & this.state.w70;
        this.state.w70 = this.state.w123 ^ this.state.w70;
        this.state.w70 = this.state.w135 & (~this.state.w70);
        this.state.w123 = this.state.w10 & this.state.w167;
        this.state.w123 = this.state.w167 ^ this.state.w123;
        this.state.w146 = this.state.w167 ^ this.state.w146;
        this.state.w87 = this.state.w146 ^ this.state.w87;
        this.state.w139 = this.state.w87 ^ this.state.w139;
        this.state.w70 = this.state.w139 ^ this.state.w70;
        // w39 is XORed here with the w135-gated term. Gates below that read w39 see the new value,
        // while those above saw the old one.
        this.state.w39 = this.state.w70 ^ this.state.w39;
        // w167 becomes w10 ^ (w105 & w34) and feeds both w72 and w28. The final w28 is w72 ^ (w135
        // & ~(...)) and is XORed into w134, so w134 has a new value for every gate after this
        // point.
        this.state.w167 = this.state.w10 ^ this.state.w167;
        this.state.w72 = this.state.w167 ^ this.state.w72;
        this.state.w72 = this.state.w26 & (~this.state.w72);
        this.state.w72 = this.state.w28 ^ this.state.w72;
        this.state.w28 = this.state.w167 & (~this.state.w2);
        this.state.w28 = this.state.w123 ^ this.state.w28;
        this.state.w28 = this.state.w26 & this.state.w28;
        this.state.w28 = this.state.w158 ^ this.state.w28;
        this.state.w28 = this.state.w135 & (~this.state.w28);
        this.state.w28 = this.state.w72 ^ this.state.w28;
        this.state.w134 = this.state.w28 ^ this.state.w134;
        // w66, which holds (w34 | w105) & ~w2, picks up w167 and then w71. The w155 term is added
        // to that sum, and the result is XORed into w45.
        this.state.w66 = this.state.w167 ^ this.state.w66;
        this.state.w71 = this.state.w66 ^ this.state.w71;
        this.state.w155 = this.state.w71 ^ this.state.w155;
        this.state.w45 = this.state.w155 ^ this.state.w45;
        // w155 = w105 & ~w34 gives w71 = w34 ^ (w10 & w155). Reusing w155, it also gives w155 =
        // w109 ^ (w10 & w155), which reaches w33 through w118, w52 and w43.
        this.state.w155 = this.state.w105 & (~this.state.w34);
        this.state.w71 = this.state.w10 & this.state.w155;
        this.state.w71 = this.state.w34 ^ this.state.w71;
        this.state.w128 = this.state.w71 ^ this.state.w128;
        this.state.w43 = this.state.w128 ^ this.state.w43;
        this.state.w43 = this.state.w135 & this.state.w43;
        this.state.w155 = this.state.w10 & this.state.w155;
        this.state.w155 = this.state.w109 ^ this.state.w155;
        this.state.w118 = this.state.w155 ^ this.state.w118;
        this.state.w52 = this.state.w118 ^ this.state.w52;
        this.state.w43 = this.state.w52 ^ this.state.w43;
        this.state.w33 = this.state.w43 ^ this.state.w33;
        // w49 receives w145 (now w134 ^ w3) and w96, and the chain through w169 and w65 carries it
        // into w14. w14 then masks w107, whose w107 & ~w14 is combined with w56.
        this.state.w49 = this.state.w145 ^ this.state.w49;
        this.state.w49 = this.state.w49 ^ this.state.w96;
        this.state.w169 = this.state.w49 ^ this.state.w169;
        this.state.w65 = this.state.w169 ^ this.state.w65;
        this.state.w14 = this.state.w65 ^ this.state.w14;
        this.state.w107 = this.state.w107 & (~this.state.w14);
        this.state.w107 = this.state.w56 ^ this.state.w107;
        // w65 is a fresh temporary here, built from w3 | w79 with w130, w154 and w17 and cleared
        // where w129 is 1. w79 is read in its OR form first and only then replaced by w3 & ~w79,
        // which the w85 chain reads later.
        this.state.w65 = this.state.w3 | this.state.w79;
        this.state.w65 = this.state.w130 ^ this.state.w65;
        this.state.w65 = this.state.w154 & (~this.state.w65);
        this.state.w65 = this.state.w17 ^ this.state.w65;
        this.state.w65 = this.state.w65 & (~this.state.w129);
        this.state.w79 = this.state.w3 & (~this.state.w79);
        // w160, w165, w110 and w159 are each rebuilt from their own old value, either as self &
        // ~w3 or as w3 | self, and then gated by w154 or w129. Each reads its old value before it
        // is overwritten.
        this.state.w160 = this.state.w160 & (~this.state.w3);
        this.state.w160 = this.state.w154 & (~this.state.w160);
        this.state.w160 = this.state.w59 ^ this.state.w160;
        this.state.w59 = this.state.w3 & (~this.state.w156);
        this.state.w59 = this.state.w142 ^ this.state.w59;
        this.state.w59 = this.state.w154 & (~this.state.w59);
        this.state.w165 = this.state.w165 & (~this.state.w3);
        this.state.w147 = this.state.w165 ^ this.state.w147;
        this.state.w147 = this.state.w129 | this.state.w147;
        // w110 ^ w91 feeds w138, then w65, and finally w42. The following statements derive w7
        // from words masked by w42, so w42 must be complete before them.
        this.state.w110 = this.state.w3 | this.state.w110;
        this.state.w110 = this.state.w91 ^ this.state.w110;
        this.state.w138 = this.state.w110 ^ this.state.w138;
        this.state.w65 = this.state.w138 ^ this.state.w65;
        this.state.w42 = this.state.w65 ^ this.state.w42;
        // w126, w153, w48 and w69 are each rebuilt in place with w42, as X & ~w42 or w42 | X, and
        // finished with words from the w50 block. w126 and w48 are then combined and XORed into
        // w7.
        this.state.w126 = this.state.w126 & (~this.state.w42);
        this.state.w126 = this.state.w137 ^ this.state.w126;
        this.state.w126 = this.state.w124 | this.state.w126;
        this.state.w153 = this.state.w153 & (~this.state.w42);
        this.state.w153 = this.state.w141 ^ this.state.w153;
        this.state.w48 = this.state.w42 | this.state.w48;
        this.state.w48 = this.state.w73 ^ this.state.w48;
        this.state.w126 = this.state.w48 ^ this.state.w126;
        this.state.w7 = this.state.w126 ^ this.state.w7;
        // Produces every basic two-input combination of the new w7 and w39: w126 = w7 | w39, w48
        // and w73 = w7 & ~w39, w141 = w7 & w39, w137 and w65 = w39 & ~w7, and w138 = w7 ^ w39. For
        // w7=1, w39=0 these are 1, 1, 1, 0, 0, 0 and 1.
        this.state.w126 = this.state.w7 | this.state.w39;
        this.state.w48 = this.state.w126 & (~this.state.w39);
        this.state.w73 = this.state.w7 & (~this.state.w39);
        this.state.w141 = this.state.w7 & this.state.w39;
        this.state.w137 = this.state.w39 & (~this.state.w141);
        this.state.w65 = this.state.w39 & (~this.state.w7);
        this.state.w138 = this.state.w7 ^ this.state.w39;
        // (w42 | w76) ^ w76 equals w42 & ~w76. ORed with w124 and XORed with w153, it updates w21.
        this.state.w110 = this.state.w42 | this.state.w76;
        this.state.w110 = this.state.w76 ^ this.state.w110;
        this.state.w110 = this.state.w124 | this.state.w110;
        this.state.w110 = this.state.w153 ^ this.state.w110;
        this.state.w21 = this.state.w110 ^ this.state.w21;
        // w116 and w69 follow the X & ~w42 pattern, while w77 and w161 use w42 | X. w161 is then
        // XORed with w57 and paired with w11 and w134 to start w77 and w163 for the w117 block.
        this.state.w116 = this.state.w116 & (~this.state.w42);
        this.state.w116 = this.state.w58 ^ this.state.w116;
        this.state.w116 = this.state.w124 | this.state.w116;
        this.state.w77 = this.state.w42 | this.state.w77;
        this.state.w77 = this.state.w112 ^ this.state.w77;
        this.state.w161 = this.state.w42 | this.state.w161;
        this.state.w161 = this.state.w163 ^ this.state.w161;
        this.state.w161 = this.state.w161 & (~this.state.w124);
        this.state.w161 = this.state.w77 ^ this.state.w161;
        this.state.w161 = this.state.w161 ^ this.state.w57;
        this.state.w77 = this.state.w161 & this.state.w11;
        this.state.w163 = this.state.w11 ^ this.state.w161;
        this.state.w163 = this.state.w134 & (~this.state.w163);
        this.state.w69 = this.state.w69 & (~this.state.w42);
        this.state.w69 = this.state.w104 ^ this.state.w69;
        this.state.w116 = this.state.w69 ^ this.state.w116;
        // The w42-masked w116 and w69 terms update w47. Three words are then cut from w47 by w39:
        // w116 = w47 & ~w39, w69 = w47 | w39 (through w39 ^ (w47 & ~w39)), and w104 = w47 & w39.
        this.state.w47 = this.state.w116 ^ this.state.w47;
        this.state.w116 = this.state.w47 & (~this.state.w39);
        this.state.w69 = this.state.w47 & (~this.state.w39);
        this.state.w69 = this.state.w39 ^ this.state.w69;
        this.state.w104 = this.state.w47 & this.state.w39;
        // w159 combines w3 | w159 with w156, then joins w35 and w147 in an XOR chain into w38. The
        // next block forms gates from w38 with w30, w46, w54, w56, w132 and w14.
        this.state.w159 = this.state.w3 | this.state.w159;
        this.state.w159 = this.state.w156 ^ this.state.w159;
        this.state.w35 = this.state.w159 ^ this.state.w35;
        this.state.w147 = this.state.w35 ^ this.state.w147;
        this.state.w38 = this.state.w147 ^ this.state.w38;
        // w147 and w35 take new values here: w54 | (w30 & ~w38) and w30 & w38. Both are completed
        // later, by XOR with w162 and with w167 respectively.
        this.state.w147 = this.state.w30 & (~this.state.w38);
        this.state.w147 = this.state.w54 | this.state.w147;
        this.state.w35 = this.state.w30 & this.state.w38;
        this.state.w131 = this.state.w38 ^ this.state.w131;
        this.state.w131 = this.state.w54 & this.state.w131;
        this.state.w159 = this.state.w38 ^ this.state.w132;
        this.state.w159 = this.state.w14 ^ this.state.w159;
        this.state.w156 = this.state.w56 ^ this.state.w38;
        this.state.w112 = this.state.w132 & (~this.state.w156);
        this.state.w156 = this.state.w156 ^ this.state.w132;
        this.state.w58 = this.state.w132 & (~this.state.w38);
        this.state.w58 = this.state.w38 ^ this.state.w58;
        this.state.w110 = this.state.w14 & this.state.w38;
        this.state.w153 = this.state.w46 | this.state.w38;
        // w76 and w165 both receive w30 & ~(w46 | w38). w165 is extended with w43 and masked by
        // w54 further down, while w76 is XORed into w66.
        this.state.w76 = this.state.w30 & (~this.state.w153);
        this.state.w165 = this.state.w30 & (~this.state.w153);
        this.state.w142 = this.state.w132 & (~this.state.w38);
        this.state.w17 = this.state.w56 & (~this.state.w38);
        this.state.w130 = this.state.w132 & this.state.w17;
        this.state.w130 = this.state.w14 | this.state.w130;
        this.state.w169 = this.state.w132 & (~this.state.w17);
        this.state.w49 = this.state.w132 & this.state.w17;
        this.state.w49 = this.state.w17 ^ this.state.w49;
        this.state.w49 = this.state.w14 & this.state.w49;
        this.state.w49 = this.state.w30 | this.state.w49;
        this.state.w17 = this.state.w38 | this.state.w17;
        this.state.w145 = this.state.w17 ^ this.state.w132;
        this.state.w145 = this.state.w14 & this.state.w145;
        this.state.w112 = this.state.w17 ^ this.state.w112;
        this.state.w17 = this.state.w30 & this.state.w38;
        this.state.w17 = this.state.w153 ^ this.state.w17;
        // w43 starts as w38 ^ (w30 & w46 & w38), which is w38 & ~(w30 & w46), and feeds w109. It
        // is then reused for w46 & ~w38, which builds w71, w66, w101, w67 and w165.
        this.state.w43 = this.state.w46 & this.state.w38;
        this.state.w43 = this.state.w30 & this.state.w43;
        this.state.w43 = this.state.w38 ^ this.state.w43;
        // w52 = w46 ^ w38 drives w118 and w109. w128 and w109 both take (w30 & ~w52) & ~w54, but
        // only w109 is XORed with w43, so w128 keeps the plain product until w66 is added later.
        this.state.w52 = this.state.w46 ^ this.state.w38;
        this.state.w118 = this.state.w30 & this.state.w52;
        this.state.w118 = this.state.w38 ^ this.state.w118;
        this.state.w155 = this.state.w54 & (~this.state.w118);
        this.state.w118 = this.state.w54 | this.state.w118;
        this.state.w109 = this.state.w30 & (~this.state.w52);
        this.state.w128 = this.state.w109 & (~this.state.w54);
        this.state.w109 = this.state.w109 & (~this.state.w54);
        this.state.w109 = this.state.w43 ^ this.state.w109;
        this.state.w43 = this.state.w46 & (~this.state.w38);
        this.state.w71 = this.state.w38 | this.state.w43;
        this.state.w66 = this.state.w30 & this.state.w71;
        this.state.w101 = this.state.w71 ^ this.state.w101;
        this.state.w71 = this.state.w30 & (~this.state.w43);
        this.state.w71 = this.state.w52 ^ this.state.w71;
        this.state.w67 = this.state.w43 ^ this.state.w67;
        this.state.w52 = this.state.w67 & (~this.state.w54);
        this.state.w52 = this.state.w71 ^ this.state.w52;
        this.state.w67 = this.state.w67 ^ this.state.w54;
        this.state.w165 = this.state.w43 ^ this.state.w165;
        this.state.w71 = this.state.w165 & (~this.state.w54);
        this.state.w71 = this.state.w17 ^ this.state.w71;
        this.state.w165 = this.state.w165 & (~this.state.w54);
        // w17 and w43 both take w30 & ~w43, with w43 = w46 & ~w38. w43 is then finished as w101 ^
        // (w54 | (w153 ^ ...)), reading w153 as w46 | w38 before w153 is reassigned below.
        this.state.w17 = this.state.w30 & (~this.state.w43);
        this.state.w43 = this.state.w30 & (~this.state.w43);
        this.state.w43 = this.state.w153 ^ this.state.w43;
        this.state.w43 = this.state.w54 | this.state.w43;
        this.state.w43 = this.state.w101 ^ this.state.w43;
        // w167 = w38 & ~(w38 & ~w46) equals w38 & w46. XORed into w162, which still holds w30 &
        // w46, it gives w46 & (w30 ^ w38). w152 and w147 then absorb that, and w118 and w35 absorb
        // w167 directly.
        this.state.w153 = this.state.w38 & (~this.state.w46);
        this.state.w167 = this.state.w38 & (~this.state.w153);
        this.state.w162 = this.state.w167 ^ this.state.w162;
        this.state.w152 = this.state.w162 ^ this.state.w152;
        this.state.w147 = this.state.w162 ^ this.state.w147;
        this.state.w118 = this.state.w167 ^ this.state.w118;
        this.state.w35 = this.state.w167 ^ this.state.w35;
        this.state.w155 = this.state.w35 ^ this.state.w155;
        this.state.w35 = this.state.w54 | this.state.w35;
        this.state.w66 = this.state.w153 ^ this.state.w66;
        this.state.w128 = this.state.w66 ^ this.state.w128;
        this.state.w66 = this.state.w30 & this.state.w153;
        this.state.w66 = this.state.w66 & (~this.state.w54);
        this.state.w66 = this.state.w76 ^ this.state.w66;
        this.state.w17 = this.state.w153 ^ this.state.w17;
        this.state.w165 = this.state.w17 ^ this.state.w165;
        this.state.w131 = this.state.w17 ^ this.state.w131;
        // w38 ^ (w30 & ~w38) equals w38 | w30, so w17 = w101 ^ (w54 & ~(w30 | w38)), with w101
        // still the w71 ^ w101 value set above. w101 is then reassigned to w56 & w38.
        this.state.w17 = this.state.w30 & (~this.state.w38);
        this.state.w17 = this.state.w38 ^ this.state.w17;
        this.state.w17 = this.state.w54 & (~this.state.w17);
        this.state.w17 = this.state.w101 ^ this.state.w17;
        this.state.w101 = this.state.w56 & this.state.w38;
        this.state.w153 = this.state.w132 & this.state.w101;
        this.state.w99 = this.state.w101 ^ this.state.w99;
        this.state.w99 = this.state.w99 & (~this.state.w14);
        this.state.w99 = this.state.w112 ^ this.state.w99;
        this.state.w99 = this.state.w99 & (~this.state.w30);
        this.state.w169 = this.state.w101 ^ this.state.w169;
        this.state.w169 = this.state.w169 & (~this.state.w30);
        // w101 = w38 | w56 is read three times. It is XORed into w142 (w132 & ~w38), ORed with w30
        // for w112, and XORed into w76.
        this.state.w101 = this.state.w38 | this.state.w56;
        this.state.w142 = this.state.w101 ^ this.state.w142;
        this.state.w142 = this.state.w142 | this.state.w14;
        this.state.w142 = this.state.w58 ^ this.state.w142;
        this.state.w112 = this.state.w101 | this.state.w30;
        this.state.w112 = this.state.w153 ^ this.state.w112;
        this.state.w112 = this.state.w112 & (~this.state.w22);
        this.state.w153 = this.state.w38 & (~this.state.w56);
        this.state.w76 = this.state.w132 & (~this.state.w153);
        this.state.w76 = this.state.w101 ^ this.state.w76;
        this.state.w169 = this.state.w76 ^ this.state.w169;
        this.state.w169 = this.state.w169 | this.state.w22;
        this.state.w145 = this.state.w76 ^ this.state.w145;
        this.state.w49 = this.state.w145 ^ this.state.w49;
        this.state.w145 = this.state.w132 & (~this.state.w153);
        this.state.w76 = this.state.w14 & (~this.state.w145);
        this.state.w76 = this.state.w58 ^ this.state.w76;
        this.state.w76 = this.state.w76 & (~this.state.w30);
        this.state.w145 = this.state.w145 & (~this.state.w14);
        this.state.w145 = this.state.w156 ^ this.state.w145;
        this.state.w76 = this.state.w145 ^ this.state.w76;
        this.state.w112 = this.state.w76 ^ this.state.w112;
        this.state.w29 = this.state.w112 ^ this.state.w29;
        // w112 restarts as w22 | (w107 ^ (w30 | (w132 & w153))). w107 is then rebuilt from w14,
        // w56, w30 and w159 and XORed in, and a final XOR with w96 gives the w112 that masks the
        // w117-block gates.
        this.state.w112 = this.state.w132 & this.state.w153;
        this.state.w112 = this.state.w30 | this.state.w112;
        this.state.w112 = this.state.w107 ^ this.state.w112;
        this.state.w112 = this.state.w22 | this.state.w112;
        this.state.w153 = this.state.w132 & this.state.w153;
        this.state.w153 = this.state.w56 ^ this.state.w153;
        this.state.w107 = this.state.w14 & (~this.state.w153);
        this.state.w107 = this.state.w56 ^ this.state.w107;
        this.state.w107 = this.state.w30 | this.state.w107;
        this.state.w107 = this.state.w159 ^ this.state.w107;
        this.state.w112 = this.state.w107 ^ this.state.w112;
        this.state.w112 = this.state.w112 ^ this.state.w96;
        this.state.w110 = this.state.w153 ^ this.state.w110;
        this.state.w110 = this.state.w110 & (~this.state.w30);
        this.state.w110 = this.state.w142 ^ this.state.w110;
        this.state.w110 = this.state.w22 | this.state.w110;
        this.state.w110 = this.state.w49 ^ this.state.w110;
        // w55 is XORed with the w110 chain. w110 is then reused as w63 | (w47 & ~w55), and w169 as
        // w33 | w51 once w51 has been updated.
        this.state.w55 = this.state.w110 ^ this.state.w55;
        this.state.w110 = this.state.w47 & (~this.state.w55);
        this.state.w110 = this.state.w63 | this.state.w110;
        this.state.w49 = this.state.w132 & (~this.state.w38);
        this.state.w49 = this.state.w56 ^ this.state.w49;
        this.state.w130 = this.state.w49 ^ this.state.w130;
        this.state.w99 = this.state.w130 ^ this.state.w99;
        this.state.w169 = this.state.w99 ^ this.state.w169;
        this.state.w51 = this.state.w169 ^ this.state.w51;
        this.state.w169 = this.state.w33 | this.state.w51;
        // w91 is replaced by w3 & ~w91 and folded with w59, w129 and w160 into w24. The next block
        // pairs w24 with w2 and with words left by the w32 block.
        this.state.w91 = this.state.w3 & (~this.state.w91);
        this.state.w59 = this.state.w91 ^ this.state.w59;
        this.state.w59 = this.state.w129 | this.state.w59;
        this.state.w59 = this.state.w160 ^ this.state.w59;
        this.state.w24 = this.state.w59 ^ this.state.w24;
        // Each gate here ANDs or AND-NOTs w24 with a word prepared in the w32 block, then combines
        // the result with w2 and finishes it by XOR. The results update w89, w15, w19 and w37.
        this.state.w103 = this.state.w24 & (~this.state.w103);
        this.state.w103 = this.state.w1 ^ this.state.w103;
        // w125 still holds w151 | w149 from the w32 block, so w125 here is w64 ^ (w24 & (w151 |
        // w149)). It becomes the base of the term XORed into w89.
        this.state.w125 = this.state.w24 & this.state.w125;
        this.state.w125 = this.state.w64 ^ this.state.w125;
        this.state.w80 = this.state.w24 & (~this.state.w80);
        this.state.w80 = this.state.w27 ^ this.state.w80;
        this.state.w80 = this.state.w2 | this.state.w80;
        this.state.w80 = this.state.w125 ^ this.state.w80;
        this.state.w89 = this.state.w80 ^ this.state.w89;
        this.state.w13 = this.state.w24 & this.state.w13;
        this.state.w13 = this.state.w143 ^ this.state.w13;
        this.state.w13 = this.state.w13 & (~this.state.w2);
        this.state.w106 = this.state.w24 & this.state.w106;
        this.state.w106 = this.state.w111 ^ this.state.w106;
        this.state.w106 = this.state.w2 | this.state.w106;
        this.state.w111 = this.state.w24 & (~this.state.w78);
        this.state.w111 = this.state.w78 ^ this.state.w111;
        this.state.w111 = this.state.w111 & (~this.state.w2);
        this.state.w111 = this.state.w103 ^ this.state.w111;
        this.state.w15 = this.state.w111 ^ this.state.w15;
        // Right after w15 is updated, w111 = w15 & ~w39 and w103 = w138 ^ w15 capture its new
        // value. w138 is the w7 ^ w39 value formed after the w7 update.
        this.state.w111 = this.state.w15 & (~this.state.w39);
        this.state.w103 = this.state.w138 ^ this.state.w15;
        this.state.w92 = this.state.w24 & this.state.w92;
        this.state.w93 = this.state.w24 & (~this.state.w93);
        this.state.w93 = this.state.w90 ^ this.state.w93;
        this.state.w106 = this.state.w93 ^ this.state.w106;
        this.state.w19 = this.state.w106 ^ this.state.w19;
        this.state.w151 = this.state.w24 & (~this.state.w151);
        this.state.w151 = this.state.w150 ^ this.state.w151;
        this.state.w13 = this.state.w151 ^ this.state.w13;
        this.state.w37 = this.state.w13 ^ this.state.w37;
        // This group combines the new w37 with w29, w21 and w53. w143 = w37 & ~(w37 & ~w29) equals
        // w37 & w29, and w1 = w37 | (w29 & ~w37) equals w37 | w29. w151, w90 and w125 all hold w21
        // | w37.
        this.state.w13 = this.state.w29 ^ this.state.w37;
        this.state.w151 = this.state.w21 | this.state.w37;
        this.state.w150 = this.state.w37 & (~this.state.w21);
        this.state.w106 = this.state.w29 & this.state.w37;
        this.state.w93 = this.state.w53 & this.state.w106;
        this.state.w90 = this.state.w21 | this.state.w37;
        this.state.w78 = this.state.w37 & (~this.state.w29);
        this.state.w143 = this.state.w37 & (~this.state.w78);
        this.state.w80 = this.state.w53 & this.state.w37;
        this.state.w125 = this.state.w21 | this.state.w37;
        this.state.w27 = this.state.w29 | this.state.w37;
        this.state.w64 = this.state.w29 & (~this.state.w37);
        this.state.w1 = this.state.w37 | this.state.w64;
        // Computes w85 = w82 ^ (w129 | (w79 ^ ((w3 & ~w85) & w154))), with w79 now w3 & ~w79. The
        // result is XORed into w44, which then gates w117, w100, w157 and w81.
        this.state.w85 = this.state.w3 & (~this.state.w85);
        this.state.w85 = this.state.w85 & this.state.w154;
        this.state.w85 = this.state.w79 ^ this.state.w85;
        this.state.w85 = this.state.w129 | this.state.w85;
        this.state.w85 = this.state.w82 ^ this.state.w85;
        this.state.w44 = this.state.w85 ^ this.state.w44;
        // Computes w117 = w3 ^ (w94 ^ (w44 & ~w117)). The following gates pair w117 with w11, w161
        // and w134 and mostly end masked by w112. w94, w99, w59, w159 and w160 are reused several
        // times, and each version is read before it is replaced.
        this.state.w117 = this.state.w44 & (~this.state.w117);
        this.state.w117 = this.state.w94 ^ this.state.w117;
        this.state.w117 = this.state.w117 ^ this.state.w3;
        // w94 = w117 | w11 anchors the first products. For bits w117=0, w11=1, w161=1, w134=1: w94
        // = 1, w85 = 0, w82 = 0, w79 = (1 ^ 1) & 1 = 0, and w59 = 1 ^ (1 & ~1) = 1.
        this.state.w94 = this.state.w117 | this.state.w11;
        this.state.w85 = this.state.w161 & (~this.state.w94);
        this.state.w82 = this.state.w94 & (~this.state.w134);
        this.state.w79 = this.state.w94 ^ this.state.w161;
        this.state.w79 = this.state.w79 & this.state.w134;
        this.state.w59 = this.state.w161 & this.state.w94;
        this.state.w59 = this.state.w134 & (~this.state.w59);
        this.state.w59 = this.state.w161 ^ this.state.w59;
        // Because w94 = w117 | w11, w160 = w94 & ~w11 reduces to w117 & ~w11. w91 and w99 then
        // both take w161 & ~w160; one is finished with w117 and w134, and the other is XORed with
        // w153 below.
        this.state.w160 = this.state.w94 & (~this.state.w11);
        this.state.w91 = this.state.w161 & (~this.state.w160);
        this.state.w91 = this.state.w117 ^ this.state.w91;
        this.state.w91 = this.state.w91 & this.state.w134;
        this.state.w99 = this.state.w161 & (~this.state.w160);
        this.state.w85 = this.state.w160 ^ this.state.w85;
        this.state.w85 = this.state.w134 & (~this.state.w85);
        this.state.w160 = this.state.w161 & (~this.state.w94);
        this.state.w130 = this.state.w161 & this.state.w117;
        this.state.w130 = this.state.w94 ^ this.state.w130;
        this.state.w94 = this.state.w11 & (~this.state.w117);
        this.state.w49 = this.state.w161 & (~this.state.w117);
        this.state.w49 = this.state.w11 ^ this.state.w49;
        this.state.w49 = this.state.w134 & (~this.state.w49);
        this.state.w142 = this.state.w117 & this.state.w134;
        // w153 = w117 & w11 and w159 = w11 & ~w153 split w11 by w117, so w159 here is w11 & ~w117.
        this.state.w153 = this.state.w117 & this.state.w11;
        this.state.w107 = this.state.w161 & this.state.w153;
        this.state.w107 = this.state.w134 & (~this.state.w107);
        this.state.w159 = this.state.w11 & (~this.state.w153);
        this.state.w76 = this.state.w134 & (~this.state.w159);
        this.state.w76 = this.state.w130 ^ this.state.w76;
        // w76 ends as w160 ^ (w112 & ~(...)), where w160 is rebuilt as w161 ^ (w134 | (w159 ^
        // (w161 & ~w94))) from its previous value.
        this.state.w76 = this.state.w112 & (~this.state.w76);
        this.state.w160 = this.state.w159 ^ this.state.w160;
        this.state.w160 = this.state.w134 | this.state.w160;
        this.state.w160 = this.state.w161 ^ this.state.w160;
        this.state.w76 = this.state.w160 ^ this.state.w76;
        // w160 = w153 ^ w161 is read by w159 and w82. w163 then combines w99 with the w134 & ~(w11
        // ^ w161) value formed before the w117 block.
        this.state.w160 = this.state.w153 ^ this.state.w161;
        this.state.w159 = this.state.w160 & this.state.w134;
        this.state.w159 = this.state.w11 ^ this.state.w159;
        this.state.w159 = this.state.w112 & this.state.w159;
        this.state.w82 = this.state.w160 ^ this.state.w82;
        this.state.w99 = this.state.w153 ^ this.state.w99;
        this.state.w163 = this.state.w99 ^ this.state.w163;
        this.state.w99 = this.state.w161 & (~this.state.w117);
        this.state.w79 = this.state.w99 ^ this.state.w79;
        this.state.w79 = this.state.w112 & (~this.state.w79);
        this.state.w79 = this.state.w59 ^ this.state.w79;
        this.state.w59 = this.state.w161 & this.state.w117;
        this.state.w59 = this.state.w59 & this.state.w134;
        this.state.w159 = this.state.w59 ^ this.state.w159;
        // w59 is read into w159 before it is replaced by w112 & ~w59. The masked form is later
        // XORed with the w77/w107 chain.
        this.state.w59 = this.state.w112 & (~this.state.w59);
        this.state.w99 = this.state.w117 & (~this.state.w11);
        this.state.w49 = this.state.w99 ^ this.state.w49;
        this.state.w49 = this.state.w112 & this.state.w49;
        this.state.w49 = this.state.w163 ^ this.state.w49;
        this.state.w99 = this.state.w161 & this.state.w99;
        this.state.w99 = this.state.w153 ^ this.state.w99;
        this.state.w163 = this.state.w134 | this.state.w99;
        this.state.w163 = this.state.w112 & (~this.state.w163);
        this.state.w163 = this.state.w82 ^ this.state.w163;
        this.state.w142 = this.state.w99 ^ this.state.w142;
        this.state.w142 = this.state.w112 & (~this.state.w142);
        // w99 = w117 ^ w11 joins w77, which still holds w161 & w11, and then w107. w161 & w99
        // gives the w107 that, together with w112, finishes w91.
        this.state.w99 = this.state.w117 ^ this.state.w11;
        this.state.w77 = this.state.w99 ^ this.state.w77;
        this.state.w107 = this.state.w77 ^ this.state.w107;
        this.state.w59 = this.state.w107 ^ this.state.w59;
        this.state.w107 = this.state.w161 & this.state.w99;
        this.state.w107 = this.state.w153 ^ this.state.w107;
        this.state.w91 = this.state.w107 ^ this.state.w91;
        this.state.w91 = this.state.w91 ^ this.state.w112;
        // In the last gates of the w117 block, w99 = w94 ^ (w161 & ~w99), with w94 now holding w11
        // & ~w117. It is XORed into w85 and then into w142.
        this.state.w99 = this.state.w161 & (~this.state.w99);
        this.state.w99 = this.state.w94 ^ this.state.w99;
        this.state.w85 = this.state.w99 ^ this.state.w85;
        this.state.w142 = this.state.w85 ^ this.state.w142;
        // w5 is updated with w114 ^ (w100 & w44), using the w100 and w114 left by the w36 block.
        // The next gates form combinations of w5 with w33 and w51.
        this.state.w100 = this.state.w100 & this.state.w44;
        this.state.w100 = this.state.w114 ^ this.state.w100;
        this.state.w5 = this.state.w100 ^ this.state.w5;
        this.state.w100 = this.state.w5 & (~this.state.w33);
        this.state.w114 = this.state.w33 | this.state.w5;
        this.state.w85 = this.state.w5 ^ this.state.w51;
        // w99 and w94 both take w33 | w85, with w85 = w5 ^ w51. w94 ^ w85 then reduces to w33 &
        // ~w85, while w99 waits to absorb w162. Likewise w153 = w85 ^ (w85 & ~w33) reduces to w85
        // & w33, with w85 now w51 & ~w5.
        this.state.w99 = this.state.w33 | this.state.w85;
        this.state.w94 = this.state.w33 | this.state.w85;
        this.state.w94 = this.state.w85 ^ this.state.w94;
        this.state.w107 = this.state.w85 ^ this.state.w33;
        this.state.w100 = this.state.w85 ^ this.state.w100;
        this.state.w85 = this.state.w51 & (~this.state.w5);
        this.state.w153 = this.state.w85 & (~this.state.w33);
        this.state.w153 = this.state.w85 ^ this.state.w153;
        this.state.w77 = this.state.w5 & (~this.state.w51);
        this.state.w82 = this.state.w77 & (~this.state.w33);
        // w160 = w5 & w51 and w130 = w51 & ~w160 (that is, w51 & ~w5) seed w145, w156 and w58, all
        // built on w33 | w130. Where w33 is 1, these give ~w160, ~w130 and ~w5.
        this.state.w160 = this.state.w5 & this.state.w51;
        this.state.w130 = this.state.w51 & (~this.state.w160);
        this.state.w145 = this.state.w33 | this.state.w130;
        this.state.w145 = this.state.w160 ^ this.state.w145;
        this.state.w156 = this.state.w33 | this.state.w130;
        this.state.w156 = this.state.w130 ^ this.state.w156;
        this.state.w58 = this.state.w33 | this.state.w130;
        this.state.w58 = this.state.w5 ^ this.state.w58;
        this.state.w101 = this.state.w160 ^ this.state.w33;
        this.state.w167 = this.state.w160 & (~this.state.w33);
        // w162 = w51 | w5 is used for w28, w130, w72, w169, w158 and w99 before it is overwritten
        // with w85 ^ (w5 & ~w33). The w169 update adds it to the w33 | w51 value formed earlier.
        this.state.w162 = this.state.w51 | this.state.w5;
        this.state.w28 = this.state.w162 & (~this.state.w33);
        this.state.w28 = this.state.w130 ^ this.state.w28;
        this.state.w130 = this.state.w33 | this.state.w162;
        this.state.w130 = this.state.w162 ^ this.state.w130;
        this.state.w72 = this.state.w162 & (~this.state.w33);
        this.state.w72 = this.state.w160 ^ this.state.w72;
        this.state.w169 = this.state.w162 ^ this.state.w169;
        this.state.w158 = this.state.w162 & (~this.state.w51);
        this.state.w123 = this.state.w33 | this.state.w158;
        this.state.w123 = this.state.w51 ^ this.state.w123;
        this.state.w158 = this.state.w33 | this.state.w158;
        this.state.w158 = this.state.w77 ^ this.state.w158;
        this.state.w99 = this.state.w162 ^ this.state.w99;
        this.state.w77 = this.state.w5 & (~this.state.w33);
        this.state.w77 = this.state.w162 ^ this.state.w77;
        this.state.w162 = this.state.w5 & (~this.state.w33);
        this.state.w162 = this.state.w85 ^ this.state.w162;
        // w23 is updated a second time, with w148 ^ (w44 & w157). Gates earlier in the method read
        // its previous value, so this line has to stay after all of them.
        this.state.w157 = this.state.w44 & this.state.w157;
        this.state.w157 = this.state.w148 ^ this.state.w157;
        this.state.w23 = this.state.w157 ^ this.state.w23;
        // w115 is XORed with w88 ^ (w44 & ~w81) and then split against w134. This gives w81 = w115
        // & ~w134, w88 and w157 = w115 & w134, w148 = w134 & ~w115, and w85 and w70 = w134 | w115;
        // w139 takes w89 & w115.
        this.state.w81 = this.state.w44 & (~this.state.w81);
        this.state.w81 = this.state.w88 ^ this.state.w81;
        this.state.w115 = this.state.w81 ^ this.state.w115;
        this.state.w81 = this.state.w115 & (~this.state.w134);
        this.state.w88 = this.state.w115 & (~this.state.w81);
        this.state.w157 = this.state.w115 & this.state.w134;
        this.state.w148 = this.state.w134 & (~this.state.w115);
        this.state.w85 = this.state.w148 | this.state.w115;
        this.state.w70 = this.state.w134 | this.state.w115;
        this.state.w139 = this.state.w89 & this.state.w115;
        // w96 is rebuilt from w3, w133, w41, w98, w57 and w68, and the result is XORed into w0.
        this.state.w96 = this.state.w3 & (~this.state.w96);
        this.state.w96 = this.state.w133 ^ this.state.w96;
        this.state.w96 = this.state.w41 & (~this.state.w96);
        this.state.w96 = this.state.w98 ^ this.state.w96;
        this.state.w96 = this.state.w57 & this.state.w96;
        this.state.w96 = this.state.w68 ^ this.state.w96;
        this.state.w0 = this.state.w96 ^ this.state.w0;
        // The new w0 is combined, as (w0 | X) ^ Y or X & ~w0, with words left by the w38 block.
        // The w62-gated sum is XORed into w121.
        this.state.w71 = this.state.w0 | this.state.w71;
        this.state.w71 = this.state.w67 ^ this.state.w71;
        this.state.w66 = this.state.w0 | this.state.w66;
        this.state.w66 = this.state.w147 ^ this.state.w66;
        this.state.w128 = this.state.w128 & (~this.state.w0);
        this.state.w128 = this.state.w152 ^ this.state.w128;
        this.state.w128 = this.state.w128 & this.state.w62;
        this.state.w43 = this.state.w0 | this.state.w43;
        this.state.w43 = this.state.w165 ^ this.state.w43;
        this.state.w128 = this.state.w43 ^ this.state.w128;
        this.state.w121 = this.state.w128 ^ this.state.w121;
        // w128 = w0 & ~w32, so w32 | w128 equals w32 | w0 and w43 = w0 ^ (w16 & (w32 | w0)). w43
        // enters w102 gated by w24 and is kept until the final w133.
        this.state.w128 = this.state.w0 & (~this.state.w32);
        this.state.w43 = this.state.w32 | this.state.w128;
        this.state.w43 = this.state.w16 & this.state.w43;
        this.state.w43 = this.state.w0 ^ this.state.w43;
        this.state.w102 = this.state.w43 ^ this.state.w102;
        this.state.w102 = this.state.w24 & this.state.w102;
        this.state.w165 = this.state.w16 & this.state.w128;
        this.state.w152 = this.state.w8 & (~this.state.w128);
        this.state.w147 = this.state.w16 & this.state.w128;
        this.state.w147 = this.state.w128 ^ this.state.w147;
        this.state.w118 = this.state.w118 & (~this.state.w0);
        this.state.w118 = this.state.w164 ^ this.state.w118;
        this.state.w118 = this.state.w62 & (~this.state.w118);
        // w164 = w0 | w32 drives w128 = w16 & ~w164 and two w8-gated words, w144 and w164. w164 is
        // XORed with w16 only after w144 has read it.
        this.state.w164 = this.state.w0 | this.state.w32;
        this.state.w128 = this.state.w16 & (~this.state.w164);
        this.state.w166 = this.state.w128 ^ this.state.w166;
        this.state.w92 = this.state.w166 ^ this.state.w92;
        this.state.w92 = this.state.w62 & (~this.state.w92);
        this.state.w144 = this.state.w164 ^ this.state.w144;
        this.state.w144 = this.state.w8 & (~this.state.w144);
        this.state.w164 = this.state.w164 ^ this.state.w16;
        this.state.w164 = this.state.w8 & (~this.state.w164);
        // w166 = w32 & ~w0, so w67 = w32 & ~w166 equals w32 & w0 and is XORed into w86. w166 ^ w16
        // then feeds w68, w152, and a w24-gated w166.
        this.state.w166 = this.state.w32 & (~this.state.w0);
        this.state.w67 = this.state.w32 & (~this.state.w166);
        this.state.w86 = this.state.w67 ^ this.state.w86;
        this.state.w96 = this.state.w16 & this.state.w166;
        this.state.w166 = this.state.w166 ^ this.state.w16;
        this.state.w68 = this.state.w166 & (~this.state.w8);
        this.state.w68 = this.state.w24 & (~this.state.w68);
        this.state.w152 = this.state.w166 ^ this.state.w152;
        this.state.w166 = this.state.w166 & (~this.state.w8);
        this.state.w166 = this.state.w128 ^ this.state.w166;
        this.state.w166 = this.state.w24 & this.state.w166;
        // w0 ^ (w16 & w0) equals w0 & ~w16. With w0=1, w16=1 it gives 0; with w0=1, w16=0 it gives
        // 1.
        this.state.w57 = this.state.w16 & this.state.w0;
        this.state.w57 = this.state.w0 ^ this.state.w57;
        // The last result is w133 = w43 ^ ((w0 ^ w32 ^ w16) & w8). w98 keeps the w0 ^ w32 part.
        this.state.w98 = this.state.w0 ^ this.state.w32;
        this.state.w133 = this.state.w98 ^ this.state.w16;
        this.state.w133 = this.state.w133 & this.state.w8;
        this.state.w133 = this.state.w43 ^ this.state.w133;
    }
}
