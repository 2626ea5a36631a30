/*
 * Advances a PermutationState by one fixed, branch-free sequence of AND, OR, XOR and NOT steps
 * over its fields, and every result is written back into that same state object. The constructor
 * only keeps the reference, so every holder of the same PermutationState sees the changes after
 * each permute call. The steps form one long dependency chain. Many fields are read as inputs,
 * then reused to hold intermediate values, and then left holding outputs. The order of statements
 * is therefore part of the result: moving, merging or splitting lines changes what the state holds
 * afterwards.
 */
package unnamed;

/**
 * Package-private and final. Callers reach it through Permutation, and everything it changes lives
 * in the shared PermutationState rather than in this class.
 */
final class StatePermutation implements Permutation {

    /**
     * Assigned once and never replaced. permute changes the object it points to, so the caller's
     * own reference to that state sees every update.
     */
    private final PermutationState permutationState;

    StatePermutation(final PermutationState permutationState) {
        // Keeps the argument as given, with no copy and no check. A null state is accepted here
        // and only fails with a NullPointerException when permute first reads a field through it.
        this.permutationState = permutationState;
    }

    // Mixes the words of the shared state in place with a fixed sequence of bitwise steps; the arrays are not read.
    @Override
    public final void permute(byte[] in, byte[] out) {
        // After these two lines E holds the xor of E, W and cg as they were on entry. For example,
        // E=0110, W=0011 and cg=0101 give cg=0110 and then E=0000. The value left in cg here is
        // never read, because the next line overwrites it.
        permutationState.cg = permutationState.W ^ permutationState.cg;
        permutationState.E = permutationState.cg ^ permutationState.E;
        // The new E is split by U into pairs. cg and ap both start as E & U, and aX and bB both
        // start as E & ~U. Each copy is later changed on its own: ap by an R xor, bB once M is
        // known, aX from at, and cg from cl. The fields are therefore not interchangeable.
        permutationState.cg = permutationState.E & permutationState.U;
        permutationState.ap = permutationState.E & permutationState.U;
        permutationState.aX = permutationState.E & ~permutationState.U;
        permutationState.bB = permutationState.E & ~permutationState.U;
        // bh = aS & bl is kept because it feeds the bQ chain and, later, the aL-masked update. ba
        // is built from it as ((((bh & bE) ^ aY) & ~j) ^ bm) | al, xored with W, which is the same
        // W already folded into E above.
        permutationState.bh = permutationState.aS & permutationState.bl;
        permutationState.ba = permutationState.bh & permutationState.bE;
        permutationState.ba = permutationState.aY ^ permutationState.ba;
        permutationState.ba &= ~permutationState.j;
        permutationState.ba = permutationState.bm ^ permutationState.ba;
        permutationState.ba = permutationState.al | permutationState.ba;
        permutationState.ba = permutationState.W ^ permutationState.ba;
        // A takes the mixed ba. The new A and e are then split into fixed combinations that the Y
        // section reuses: A & e, A ^ e, e | A, A & ~e and e & ~A. The old ba, W, bm and aY are
        // each overwritten only after their last read above.
        permutationState.A = permutationState.ba ^ permutationState.A;
        permutationState.ba = permutationState.A & permutationState.e;
        permutationState.W = permutationState.A ^ permutationState.e;
        permutationState.bm = permutationState.I | permutationState.W;
        permutationState.aY = permutationState.e | permutationState.A;
        permutationState.bv = permutationState.A & ~permutationState.e;
        // e | (A & ~e) simplifies to e | A, so bN and aY hold the same value here. They diverge
        // once aY is ORed with Y. With e=1100 and A=1010, bv=0010 and bN=1110.
        permutationState.bN = permutationState.e | permutationState.bv;
        permutationState.aC = permutationState.e & ~permutationState.A;
        permutationState.cf = permutationState.I | permutationState.aC;
        // e & ~(e & ~A) equals e & A, the same bits as ba. With e=1100 and A=1010, aC=0100 and
        // ag=1000. cf and bw are the I-ORed forms of aC and ag, and both are read again after Y
        // and Q are known.
        permutationState.ag = permutationState.e & ~permutationState.aC;
        permutationState.bw = permutationState.I | permutationState.ag;
        // The shared bh term is chained through bQ, bS and bc in that order, so bc ends as the xor
        // of bh with the entry values of bQ, bS and bc.
        permutationState.bQ = permutationState.bh ^ permutationState.bQ;
        permutationState.bS = permutationState.bQ ^ permutationState.bS;
        permutationState.bc = permutationState.bS ^ permutationState.bc;
        // This step must come after the bQ line, which needs the unmasked bh. bh becomes l ^ (bh &
        // ~aL), and l is then rebuilt from the new bh, so the entry value of l survives only
        // through bh.
        permutationState.bh &= ~permutationState.aL;
        permutationState.bh = permutationState.l ^ permutationState.bh;
        permutationState.l = permutationState.bE & ~permutationState.bh;
        // l becomes cb ^ (bE & ~bh) and is pushed through aT, am and m in turn. m ends as the xor
        // of the new l with the entry values of aT, am and m.
        permutationState.l = permutationState.cb ^ permutationState.l;
        permutationState.aT = permutationState.l ^ permutationState.aT;
        permutationState.am = permutationState.aT ^ permutationState.am;
        permutationState.m = permutationState.am ^ permutationState.m;
        // bV mixes in the new bh, is ORed with al and xored with the bc chain before it reaches O.
        // bc, bV, bh and am have all had their last reads before the next four lines reuse them.
        permutationState.bV = permutationState.bh ^ permutationState.bV;
        permutationState.bV = permutationState.al | permutationState.bV;
        permutationState.bV = permutationState.bc ^ permutationState.bV;
        permutationState.O = permutationState.bV ^ permutationState.O;
        // The new O is split by bF into bF & O, held in both bV and bc, and bF & ~O, held in both
        // bh and am. Each copy is reshaped differently once G is known.
        permutationState.bV = permutationState.bF & permutationState.O;
        permutationState.bc = permutationState.bF & permutationState.O;
        permutationState.bh = permutationState.bF & ~permutationState.O;
        permutationState.am = permutationState.bF & ~permutationState.O;
        // The bX term is folded into B here, before av and bX are reused for the x-based values
        // below.
        permutationState.bX = permutationState.av ^ permutationState.bX;
        permutationState.B = permutationState.bX ^ permutationState.B;
        // ORing and then xoring with the same S leaves g & ~S. With g=1100 and S=1010, g | S =
        // 1110 and 1110 ^ 1010 = 0100. This masked g is read again when ai and bf are mixed to
        // produce d.
        permutationState.g |= permutationState.S;
        permutationState.g = permutationState.S ^ permutationState.g;
        // aK, bW and x form one chain. x ends as x ^ B ^ ((bW ^ aK ^ g) & ~K), using entry values
        // of bW and aK and the B built just above. K is still its entry value here and changes
        // only after the d section.
        permutationState.aK = permutationState.g ^ permutationState.aK;
        permutationState.bW = permutationState.aK ^ permutationState.bW;
        permutationState.bW &= ~permutationState.K;
        permutationState.bW = permutationState.B ^ permutationState.bW;
        permutationState.x = permutationState.bW ^ permutationState.x;
        // From here to the bs update, many values are x & something or x & ~something with h mixed
        // in, so they all depend on the new x. bW is rebuilt as F ^ (x & bk) and is read again
        // when ar is first formed.
        permutationState.bW = permutationState.x & permutationState.bk;
        permutationState.bW = permutationState.F ^ permutationState.bW;
        // Xoring x & aj back into aj leaves aj & ~x. With aj=1100 and x=1010, that is 1000 ^ 1100
        // = 0100. After masking by ~h, mixing aZ and ORing p, B waits for the bf term a few steps
        // on.
        permutationState.B = permutationState.x & permutationState.aj;
        permutationState.B = permutationState.aj ^ permutationState.B;
        permutationState.B &= ~permutationState.h;
        permutationState.B = permutationState.aZ ^ permutationState.B;
        permutationState.B = permutationState.p | permutationState.B;
        // aK is reset to ci ^ (x & aZ), replacing the chained value. From here the chain's
        // contribution survives only through x. aK is next read when aT is finished.
        permutationState.aK = permutationState.x & permutationState.aZ;
        permutationState.aK = permutationState.ci ^ permutationState.aK;
        // As with aj, bf ^ (x & bf) is bf & ~x. Xoring h into it and then into B finishes B for
        // the G step.
        permutationState.bX = permutationState.x & permutationState.bf;
        permutationState.bX = permutationState.bf ^ permutationState.bX;
        permutationState.bX ^= permutationState.h;
        permutationState.B = permutationState.bX ^ permutationState.B;
        // bX is reused for two values in a row, and each is consumed before the next assignment.
        // The first, au ^ (x & ~aZ) ^ h, goes into bJ. The second, aZ ^ (x & ~F), is held until ar
        // is rebuilt from it.
        permutationState.bX = permutationState.x & ~permutationState.aZ;
        permutationState.bX = permutationState.au ^ permutationState.bX;
        permutationState.bX ^= permutationState.h;
        permutationState.bJ = permutationState.bX ^ permutationState.bJ;
        permutationState.bX = permutationState.x & ~permutationState.F;
        permutationState.bX = permutationState.aZ ^ permutationState.bX;
        // av = ci ^ (x & ~aj) is read twice, once into ci and once into ar, and both reads come
        // before av is overwritten with a Y-based value.
        permutationState.av = permutationState.x & ~permutationState.aj;
        permutationState.av = permutationState.ci ^ permutationState.av;
        // aT = bk ^ (h & (C ^ (x & ~au))) feeds bH. ORing N then sets every N bit of bH before bH
        // joins the bL chain that produces Y.
        permutationState.aT = permutationState.x & ~permutationState.au;
        permutationState.aT = permutationState.C ^ permutationState.aT;
        permutationState.aT = permutationState.h & permutationState.aT;
        permutationState.aT = permutationState.bk ^ permutationState.aT;
        permutationState.bH = permutationState.aT ^ permutationState.bH;
        permutationState.bH |= permutationState.N;
        // aT is rebuilt from x & aj, masked by ~h and mixed with aK. aD absorbs it, is cleared of
        // N bits, takes bJ, which already holds the bX term, and is folded into bs. The next block
        // splits bs against ae, be, s and u.
        permutationState.aT = permutationState.x & permutationState.aj;
        permutationState.aT = permutationState.au ^ permutationState.aT;
        permutationState.aT &= ~permutationState.h;
        permutationState.aT = permutationState.aK ^ permutationState.aT;
        permutationState.aD = permutationState.aT ^ permutationState.aD;
        permutationState.aD &= ~permutationState.N;
        permutationState.aD = permutationState.bJ ^ permutationState.aD;
        permutationState.bs = permutationState.aD ^ permutationState.bs;
        // Everything up to the ay line is derived from the new bs. bJ = be & ~bs is read three
        // times, into aT, aK and bn, before it is replaced by l ^ (ae & bs). aT and aK therefore
        // start equal, as ae & be & ~bs.
        permutationState.aD = permutationState.ae & ~permutationState.bs;
        permutationState.bJ = permutationState.be & ~permutationState.bs;
        permutationState.aT = permutationState.ae & permutationState.bJ;
        permutationState.aK = permutationState.ae & permutationState.bJ;
        permutationState.au = permutationState.s & ~permutationState.bs;
        // bk = bs & ~be is folded into bq and then rebuilt as be ^ (ae & bs & ~be). With be=0011,
        // bs=0101 and ae=0110, bs & ~be = 0100, the ae mask keeps 0100, and bk = 0111.
        permutationState.bk = permutationState.bs & ~permutationState.be;
        permutationState.bq = permutationState.bk ^ permutationState.bq;
        permutationState.bk = permutationState.ae & permutationState.bk;
        permutationState.bk = permutationState.be ^ permutationState.bk;
        permutationState.C = permutationState.bs & permutationState.u;
        // l = bs ^ be is the shared difference for cb = l ^ ae, bS = bs ^ (ae & l), bQ, bo, bJ and
        // aw. l is overwritten only after aw has read it.
        permutationState.l = permutationState.bs ^ permutationState.be;
        permutationState.cb = permutationState.l ^ permutationState.ae;
        permutationState.bS = permutationState.ae & permutationState.l;
        permutationState.bS = permutationState.bs ^ permutationState.bS;
        permutationState.aK = permutationState.l ^ permutationState.aK;
        // l ^ (ae & l) clears the ae bits of l. With l=0110 and ae=0011, ae & l = 0010 and bQ =
        // 0100.
        permutationState.bQ = permutationState.ae & permutationState.l;
        permutationState.bQ = permutationState.l ^ permutationState.bQ;
        permutationState.bo = permutationState.ae & ~permutationState.l;
        permutationState.bn = permutationState.ae & permutationState.bs;
        permutationState.bn = permutationState.bJ ^ permutationState.bn;
        permutationState.bJ = permutationState.ae & permutationState.bs;
        permutationState.bJ = permutationState.l ^ permutationState.bJ;
        // aW = be | bs is read by bo and aT. aW & ~be is simply bs & ~be, which feeds the aw term.
        // aW itself keeps the OR until the K section reads it.
        permutationState.aW = permutationState.be | permutationState.bs;
        permutationState.bo = permutationState.aW ^ permutationState.bo;
        permutationState.aT = permutationState.aW ^ permutationState.aT;
        permutationState.aw = permutationState.aW & ~permutationState.be;
        permutationState.aw = permutationState.ae & ~permutationState.aw;
        permutationState.aw = permutationState.l ^ permutationState.aw;
        // l now holds bs & s. Nothing writes l again before the K-dependent chain xors it with bp.
        permutationState.l = permutationState.bs & permutationState.s;
        permutationState.aQ = permutationState.ae & permutationState.bs;
        // ao = bs & be. aJ = ao ^ (ae & ~ao) simplifies to ao | ae: with ao=0001 and ae=0110, ae &
        // ~ao = 0110 and aJ = 0111. by = be & ~ao equals be & ~bs.
        permutationState.ao = permutationState.bs & permutationState.be;
        permutationState.aJ = permutationState.ae & ~permutationState.ao;
        permutationState.aJ = permutationState.ao ^ permutationState.aJ;
        permutationState.by = permutationState.be & ~permutationState.ao;
        permutationState.aD = permutationState.by ^ permutationState.aD;
        // aR and z both start as ae & bs & be. z is then xored with bs, leaving bs & ~(ae & be),
        // while aR waits for the K OR.
        permutationState.aR = permutationState.ae & permutationState.ao;
        permutationState.z = permutationState.ae & permutationState.ao;
        permutationState.z = permutationState.bs ^ permutationState.z;
        // ay = aZ ^ (x & ~bf) is read once, into bW, before the Y section overwrites it. ci takes
        // the new x and is read by ar and bW while still unmasked, and only then is it cleared of
        // h bits.
        permutationState.ay = permutationState.x & ~permutationState.bf;
        permutationState.ay = permutationState.aZ ^ permutationState.ay;
        permutationState.ci ^= permutationState.x;
        permutationState.ar = permutationState.ci | permutationState.h;
        permutationState.ar = permutationState.bW ^ permutationState.ar;
        permutationState.bW = permutationState.ci | permutationState.h;
        permutationState.bW = permutationState.ay ^ permutationState.bW;
        permutationState.bW = permutationState.p | permutationState.bW;
        permutationState.ci &= ~permutationState.h;
        permutationState.ci = permutationState.av ^ permutationState.ci;
        permutationState.ci = permutationState.p | permutationState.ci;
        permutationState.ci = permutationState.ar ^ permutationState.ci;
        permutationState.ar = permutationState.x & ~permutationState.aZ;
        permutationState.ar = permutationState.bf ^ permutationState.ar;
        permutationState.ar &= ~permutationState.h;
        permutationState.ar = permutationState.bX ^ permutationState.ar;
        // bW becomes ci ^ ((ar ^ bW) & ~N) from the freshly rebuilt ci and ar, and xoring it into
        // ac finishes ac. The next two lines keep ac | E in bW and ac & ~U in ci. Neither field is
        // written again until the M block reads them.
        permutationState.bW = permutationState.ar ^ permutationState.bW;
        permutationState.bW &= ~permutationState.N;
        permutationState.bW = permutationState.ci ^ permutationState.bW;
        permutationState.ac = permutationState.bW ^ permutationState.ac;
        permutationState.bW = permutationState.ac | permutationState.E;
        permutationState.ci = permutationState.ac & ~permutationState.U;
        // ar = av ^ (x & ~aZ & ~h) feeds bL, bL feeds bH, and bH is xored into Y. Y is the value
        // most of the next block splits against.
        permutationState.ar = permutationState.x & ~permutationState.aZ;
        permutationState.ar &= ~permutationState.h;
        permutationState.ar = permutationState.av ^ permutationState.ar;
        permutationState.bL = permutationState.ar ^ permutationState.bL;
        permutationState.bH = permutationState.bL ^ permutationState.bH;
        permutationState.Y = permutationState.bH ^ permutationState.Y;
        permutationState.bH = permutationState.Y | permutationState.A;
        permutationState.bH = permutationState.bN ^ permutationState.bH;
        permutationState.bL = permutationState.I & ~permutationState.bH;
        permutationState.bH &= ~permutationState.I;
        // ar = Y ^ ((ba ^ (bv & ~Y)) & ~I) uses ba = A & e from the top. ba is replaced only
        // further down, from A ^ (Y | bv).
        permutationState.ar = permutationState.bv & ~permutationState.Y;
        permutationState.ar = permutationState.ba ^ permutationState.ar;
        permutationState.ar &= ~permutationState.I;
        permutationState.ar = permutationState.Y ^ permutationState.ar;
        permutationState.av = permutationState.Y | permutationState.aY;
        permutationState.av = permutationState.ag ^ permutationState.av;
        permutationState.av = permutationState.I & permutationState.av;
        // e ^ (e & ~Y) leaves e & Y, so bm becomes (e & Y) ^ (I | W). With e=1100 and Y=1010, e &
        // ~Y = 0100 and the xor gives 1000.
        permutationState.bX = permutationState.e & ~permutationState.Y;
        permutationState.bX = permutationState.e ^ permutationState.bX;
        permutationState.bm = permutationState.bX ^ permutationState.bm;
        // bX already holds e & Y, so e & ~Y has to be formed again. It becomes W ^ (e & ~Y) and is
        // xored into both bw and av.
        permutationState.bX = permutationState.e & ~permutationState.Y;
        permutationState.bX = permutationState.W ^ permutationState.bX;
        permutationState.bw = permutationState.bX ^ permutationState.bw;
        permutationState.av = permutationState.bX ^ permutationState.av;
        permutationState.bX = permutationState.Y | permutationState.W;
        permutationState.bX = permutationState.aY ^ permutationState.bX;
        permutationState.bX &= ~permutationState.I;
        permutationState.bf = permutationState.Y | permutationState.ag;
        permutationState.bf = permutationState.W ^ permutationState.bf;
        permutationState.ay = permutationState.Y | permutationState.bv;
        permutationState.ay = permutationState.W ^ permutationState.ay;
        permutationState.az = permutationState.bv & ~permutationState.Y;
        permutationState.az = permutationState.A ^ permutationState.az;
        permutationState.az &= permutationState.I;
        permutationState.ch = permutationState.bN & ~permutationState.Y;
        permutationState.ch = permutationState.ba ^ permutationState.ch;
        permutationState.ch &= ~permutationState.I;
        permutationState.ag = permutationState.Y | permutationState.ag;
        permutationState.ag = permutationState.A ^ permutationState.ag;
        permutationState.bL = permutationState.ag ^ permutationState.bL;
        permutationState.ag &= ~permutationState.I;
        permutationState.ag = permutationState.Y ^ permutationState.ag;
        permutationState.ba = permutationState.Y | permutationState.bv;
        permutationState.ba = permutationState.A ^ permutationState.ba;
        permutationState.bi = permutationState.I & permutationState.ba;
        permutationState.ba = permutationState.I | permutationState.ba;
        permutationState.ba = permutationState.bf ^ permutationState.ba;
        // aY becomes bv ^ (Y | aY), with aY still e | A from the top. bX and bi read it in that
        // order.
        permutationState.aY = permutationState.Y | permutationState.aY;
        permutationState.aY = permutationState.bv ^ permutationState.aY;
        permutationState.bX = permutationState.aY ^ permutationState.bX;
        permutationState.bi = permutationState.aY ^ permutationState.bi;
        // bv is narrowed to bits outside Y only after every read of the unmasked bv above. ch and
        // cf both absorb the narrowed value.
        permutationState.bv &= ~permutationState.Y;
        permutationState.ch = permutationState.bv ^ permutationState.ch;
        permutationState.cf = permutationState.bv ^ permutationState.cf;
        // W is reduced last because the earlier lines of this block need the full A ^ e. The
        // result, aC ^ ((bN ^ (W & ~Y)) & ~I), is read again once Q is known.
        permutationState.W &= ~permutationState.Y;
        permutationState.W = permutationState.bN ^ permutationState.W;
        permutationState.W &= ~permutationState.I;
        permutationState.W = permutationState.aC ^ permutationState.W;
        // aC here is still e & ~A from the top. Its part outside Y is folded into bH, and aC is
        // then free to be reused in the G block.
        permutationState.aC &= ~permutationState.Y;
        permutationState.bH = permutationState.aC ^ permutationState.bH;
        // aZ = x & aZ & ~h goes into bO, and the N OR plus the B from the x block produce G. G
        // then drives the O, bF, bT, q and i combinations that follow.
        permutationState.aZ = permutationState.x & permutationState.aZ;
        permutationState.aZ &= ~permutationState.h;
        permutationState.bO = permutationState.aZ ^ permutationState.bO;
        permutationState.bO = permutationState.N | permutationState.bO;
        permutationState.bO = permutationState.B ^ permutationState.bO;
        permutationState.G = permutationState.bO ^ permutationState.G;
        // bO = q & G is held until a is known. B = G & ~O is read into aZ and into bV, which still
        // holds bF & O, before B is narrowed to bF & B.
        permutationState.bO = permutationState.q & permutationState.G;
        permutationState.B = permutationState.G & ~permutationState.O;
        permutationState.aZ = permutationState.bF & permutationState.B;
        permutationState.bV = permutationState.B ^ permutationState.bV;
        // aC and bN both start as bT & bV with the new bV. bv = bV ^ (bT & ~bV) simplifies to bV |
        // bT: with bV=0011 and bT=0101, 0100 ^ 0011 = 0111.
        permutationState.aC = permutationState.bT & permutationState.bV;
        permutationState.bN = permutationState.bT & permutationState.bV;
        permutationState.bv = permutationState.bT & ~permutationState.bV;
        permutationState.bv = permutationState.bV ^ permutationState.bv;
        permutationState.B = permutationState.bF & permutationState.B;
        // aY = q & ~G & i is held until a is known. bf = G | O is the base that bh, bV, bU and aO
        // are built from below.
        permutationState.aY = permutationState.q & ~permutationState.G;
        permutationState.aY &= permutationState.i;
        permutationState.bf = permutationState.G | permutationState.O;
        // bh = (G | O) ^ (bF & ~O). aP and aM take its bT-masked parts before bh itself is cleared
        // of bT bits, so these three lines must stay in this order.
        permutationState.bh = permutationState.bf ^ permutationState.bh;
        permutationState.aP = permutationState.bT & permutationState.bh;
        permutationState.aM = permutationState.bT & ~permutationState.bh;
        permutationState.aM = permutationState.bV ^ permutationState.aM;
        permutationState.bh &= ~permutationState.bT;
        // bV is rebuilt from bT & ~bf and bF & bf. bU = (bf ^ bF) & ~bT. Both read bf while it is
        // still G | O.
        permutationState.bV = permutationState.bT & ~permutationState.bf;
        permutationState.bU = permutationState.bF & permutationState.bf;
        permutationState.bV = permutationState.bU ^ permutationState.bV;
        permutationState.bU = permutationState.bf ^ permutationState.bF;
        permutationState.bU &= ~permutationState.bT;
        // aO = O ^ (bF & ~bf) adjusts bN. aO is then reassigned to bf & ~O, which with bf = G | O
        // reduces to G & ~O. b = aO ^ bF, and aA and b take its parts outside and inside bT; aA
        // must be computed first.
        permutationState.aO = permutationState.bF & ~permutationState.bf;
        permutationState.aO = permutationState.O ^ permutationState.aO;
        permutationState.bN = permutationState.aO ^ permutationState.bN;
        permutationState.aO = permutationState.bf & ~permutationState.O;
        permutationState.b = permutationState.aO ^ permutationState.bF;
        permutationState.aA = permutationState.bT & ~permutationState.b;
        permutationState.b = permutationState.bT & permutationState.b;
        // aZ held bF & G & ~O, so aO ^ aZ leaves G & ~O & ~bF. Both bh and n absorb it.
        permutationState.aZ = permutationState.aO ^ permutationState.aZ;
        permutationState.bh = permutationState.aZ ^ permutationState.bh;
        permutationState.n = permutationState.aZ ^ permutationState.n;
        // q & ~G xored with G gives G | q: with G=0011 and q=0101, 0100 ^ 0011 = 0111. aO = i &
        // ~(G | q) is held until y is known.
        permutationState.aO = permutationState.q & ~permutationState.G;
        permutationState.aO = permutationState.G ^ permutationState.aO;
        permutationState.aO = permutationState.i & ~permutationState.aO;
        // aI = q & G waits for a. ck = bF & O & G is read once before being reused. cl = G ^ O is
        // the difference that am, bc and bf are built from below.
        permutationState.aI = permutationState.q & permutationState.G;
        permutationState.ck = permutationState.O & permutationState.G;
        permutationState.ck = permutationState.bF & permutationState.ck;
        permutationState.cl = permutationState.G ^ permutationState.O;
        permutationState.cm = permutationState.bF & ~permutationState.cl;
        // am was bF & ~O and now absorbs cl and bT.
        permutationState.am = permutationState.cl ^ permutationState.am;
        permutationState.am ^= permutationState.bT;
        // bc, still bF & O, becomes cl ^ (bF & O) and is folded into aC. Only afterwards is bc
        // rebuilt from bf and cl, so the aC line must stay between them.
        permutationState.bc = permutationState.cl ^ permutationState.bc;
        permutationState.aC = permutationState.bc ^ permutationState.aC;
        permutationState.bc = permutationState.bF & ~permutationState.cl;
        permutationState.bc = permutationState.bf ^ permutationState.bc;
        permutationState.bc = permutationState.bT & permutationState.bc;
        // cl ^ (bF & ~cl) simplifies to cl | bF: with cl=0110 and bF=0011, 0001 ^ 0110 = 0111. It
        // is xored into aA, and bf is then reused for O & ~G.
        permutationState.bf = permutationState.bF & ~permutationState.cl;
        permutationState.bf = permutationState.cl ^ permutationState.bf;
        permutationState.aA = permutationState.bf ^ permutationState.aA;
        permutationState.bf = permutationState.O & ~permutationState.G;
        permutationState.cm = permutationState.bf ^ permutationState.cm;
        permutationState.bc = permutationState.cm ^ permutationState.bc;
        // B gains O & ~G and is spread into bU, b and aP. All three must read it before B is
        // rebuilt as ck ^ (bT & ~(bF & ~G)).
        permutationState.B = permutationState.bf ^ permutationState.B;
        permutationState.bU = permutationState.B ^ permutationState.bU;
        permutationState.b = permutationState.B ^ permutationState.b;
        permutationState.aP = permutationState.B ^ permutationState.aP;
        permutationState.B = permutationState.bF & ~permutationState.G;
        permutationState.B = permutationState.bT & ~permutationState.B;
        permutationState.B = permutationState.ck ^ permutationState.B;
        // ck = i & ~G is held until a is known. Next, g (now g & ~S), ai, aa and aF are combined.
        // bf = aa & ~(ai & ~g) reads ai before ai becomes aF ^ (g & ai).
        permutationState.ck = permutationState.i & ~permutationState.G;
        permutationState.bf = permutationState.ai & ~permutationState.g;
        permutationState.bf = permutationState.aa & ~permutationState.bf;
        permutationState.ai = permutationState.g & permutationState.ai;
        permutationState.ai = permutationState.aF ^ permutationState.ai;
        permutationState.bf = permutationState.ai ^ permutationState.bf;
        // aU and then d absorb the g and ai mix. The new d is the value many following lines mask
        // by, as d or ~d, together with bY, aS, X, bE and P.
        permutationState.aU = permutationState.bf ^ permutationState.aU;
        permutationState.d = permutationState.aU ^ permutationState.d;
        // bR = bY & ~(J ^ (bR & ~d)) reads the entry J before J is replaced by (t ^ (bM & ~d)) &
        // bY. The two are combined only later, once cd is ready.
        permutationState.bR &= ~permutationState.d;
        permutationState.bR = permutationState.J ^ permutationState.bR;
        permutationState.bR = permutationState.bY & ~permutationState.bR;
        permutationState.J = permutationState.bM & ~permutationState.d;
        permutationState.J = permutationState.t ^ permutationState.J;
        permutationState.J &= permutationState.bY;
        // aU = X & d & ~aS. bf = bE & d first yields ai = X & bE & d & ~aS, and only then is
        // narrowed in place to X & bE & d.
        permutationState.aU = permutationState.X & permutationState.d;
        permutationState.aU &= ~permutationState.aS;
        permutationState.bf = permutationState.bE & permutationState.d;
        permutationState.ai = permutationState.X & permutationState.bf;
        permutationState.ai &= ~permutationState.aS;
        permutationState.bf = permutationState.X & permutationState.bf;
        // bG = bt ^ (d | bG) is read once, into aE, before it is reused. r = bD ^ (d | r) is held
        // until an is built after o.
        permutationState.bG = permutationState.d | permutationState.bG;
        permutationState.bG = permutationState.bt ^ permutationState.bG;
        permutationState.r = permutationState.d | permutationState.r;
        permutationState.r = permutationState.bD ^ permutationState.r;
        // aE = bG ^ (bY & ~(aq ^ (aE & ~d))) reads the entry aq before aq is reused for X & bE &
        // ~d.
        permutationState.aE &= ~permutationState.d;
        permutationState.aE = permutationState.aq ^ permutationState.aE;
        permutationState.aE = permutationState.bY & ~permutationState.aE;
        permutationState.aE = permutationState.bG ^ permutationState.aE;
        // bG becomes bE & ~d, and aq and bD both take X & bG. bf = (bG ^ (X & bE & d)) & ~aS. bG
        // then widens to d | (bE & ~d), which equals d | bE.
        permutationState.bG = permutationState.bE & ~permutationState.d;
        permutationState.aq = permutationState.X & permutationState.bG;
        permutationState.bD = permutationState.X & permutationState.bG;
        permutationState.bf = permutationState.bG ^ permutationState.bf;
        permutationState.bf &= ~permutationState.aS;
        permutationState.bG = permutationState.d | permutationState.bG;
        // bt and bG both take X & (d | bE). bt keeps the plain AND, while bG is xored with d
        // before joining aU.
        permutationState.bt = permutationState.X & permutationState.bG;
        permutationState.bG = permutationState.X & permutationState.bG;
        permutationState.bG = permutationState.d ^ permutationState.bG;
        permutationState.aU = permutationState.bG ^ permutationState.aU;
        // bG is rebuilt as d & ~bE. aq becomes d ^ (aS & (bG ^ aq)), is masked by P, and is
        // completed later by the co xor.
        permutationState.bG = permutationState.d & ~permutationState.bE;
        permutationState.aq = permutationState.bG ^ permutationState.aq;
        permutationState.aq = permutationState.aS & permutationState.aq;
        permutationState.aq = permutationState.d ^ permutationState.aq;
        permutationState.aq = permutationState.P & permutationState.aq;
        // aF = X & ~bG and g = bG & ~aS are formed next. aa = d & ~bG equals d & bE: with d=1100
        // and bE=1010, bG=0100 and aa=1000.
        permutationState.aF = permutationState.X & ~permutationState.bG;
        permutationState.g = permutationState.bG & ~permutationState.aS;
        permutationState.aa = permutationState.d & ~permutationState.bG;
        permutationState.cm = permutationState.X & ~permutationState.aa;
        // bG ^ (X & ~bG) is bG | X. cn = cl ^ (aS & ~cl) is cl | aS before the P mask: with
        // cl=0101 and aS=0011, aS & ~cl = 0010 and cn = 0111.
        permutationState.cl = permutationState.X & ~permutationState.bG;
        permutationState.cl = permutationState.bG ^ permutationState.cl;
        permutationState.cn = permutationState.aS & ~permutationState.cl;
        permutationState.cn = permutationState.cl ^ permutationState.cn;
        permutationState.cn = permutationState.P & permutationState.cn;
        permutationState.g = permutationState.cl ^ permutationState.g;
        // an = af & ~(g ^ (P & ~(bG ^ an))), where g is cl ^ (bG & ~aS). an is held until it is
        // xored with cn before o.
        permutationState.an = permutationState.bG ^ permutationState.an;
        permutationState.an = permutationState.P & ~permutationState.an;
        permutationState.an = permutationState.g ^ permutationState.an;
        permutationState.an = permutationState.af & ~permutationState.an;
        // g is reused for bE | d. bG takes (bE | d) | aS before g is narrowed to bE ^ (X & ~(bE |
        // d)).
        permutationState.g = permutationState.bE | permutationState.d;
        permutationState.bG = permutationState.g | permutationState.aS;
        permutationState.g = permutationState.X & ~permutationState.g;
        permutationState.g = permutationState.bE ^ permutationState.g;
        // cl = P & ~(bE ^ (g & ~aS)) is held until it is folded into aa and then bb.
        permutationState.cl = permutationState.g & ~permutationState.aS;
        permutationState.cl = permutationState.bE ^ permutationState.cl;
        permutationState.cl = permutationState.P & ~permutationState.cl;
        // co = (X & d) ^ aa, with aa still d & bE. aa must read co as co ^ aS before co is ORed
        // with aS in place.
        permutationState.co = permutationState.X & permutationState.d;
        permutationState.co = permutationState.aa ^ permutationState.co;
        permutationState.aa = permutationState.co ^ permutationState.aS;
        permutationState.co |= permutationState.aS;
        // cp = bE ^ (X & d) is xored with bG = (bE | d) | aS, and the sum is then masked as P &
        // ~sum.
        permutationState.cp = permutationState.X & permutationState.d;
        permutationState.cp = permutationState.bE ^ permutationState.cp;
        permutationState.bG = permutationState.cp ^ permutationState.bG;
        permutationState.bG = permutationState.P & ~permutationState.bG;
        // ah = bP ^ (ah & ~d) must read the entry bP before bP is replaced by bE ^ d, which
        // several of the following terms use.
        permutationState.ah &= ~permutationState.d;
        permutationState.ah = permutationState.bP ^ permutationState.ah;
        permutationState.bP = permutationState.bE ^ permutationState.d;
        // cp = aa ^ (P & ~(d ^ (aS & X & ~bP))), with aa still co ^ aS. aa is rebuilt only after
        // this read.
        permutationState.cp = permutationState.X & ~permutationState.bP;
        permutationState.cp = permutationState.aS & permutationState.cp;
        permutationState.cp = permutationState.d ^ permutationState.cp;
        permutationState.cp = permutationState.P & ~permutationState.cp;
        permutationState.cp = permutationState.aa ^ permutationState.cp;
        // aa = af & ~(ai ^ (P & (g ^ (bP & ~aS)))), using ai = X & bE & d & ~aS from above.
        permutationState.aa = permutationState.bP & ~permutationState.aS;
        permutationState.aa = permutationState.g ^ permutationState.aa;
        permutationState.aa = permutationState.P & permutationState.aa;
        permutationState.aa = permutationState.ai ^ permutationState.aa;
        permutationState.aa = permutationState.af & ~permutationState.aa;
        // cm was X & ~aa while aa was d & bE. Xoring bP into it, then xoring the result into co
        // and co into aq, completes aq.
        permutationState.cm = permutationState.bP ^ permutationState.cm;
        permutationState.co = permutationState.cm ^ permutationState.co;
        permutationState.aq = permutationState.co ^ permutationState.aq;
        // aF ^ bP, xored with bG, masked by af and xored with cp, is the value folded into K. The
        // next block depends on the new K.
        permutationState.aF = permutationState.bP ^ permutationState.aF;
        permutationState.bG = permutationState.aF ^ permutationState.bG;
        permutationState.bG &= permutationState.af;
        permutationState.bG = permutationState.cp ^ permutationState.bG;
        permutationState.K = permutationState.bG ^ permutationState.K;
        // Values prepared from bs are now combined with K, mostly as K | value or value & ~K, with
        // a partner xored in and often a bC mask. aR reads aK before aK is rebuilt.
        permutationState.bk = permutationState.K | permutationState.bk;
        permutationState.bk = permutationState.bq ^ permutationState.bk;
        permutationState.bk = permutationState.bC & permutationState.bk;
        permutationState.aR = permutationState.K | permutationState.aR;
        permutationState.aR = permutationState.aK ^ permutationState.aR;
        // aK = bC & ~(z ^ (K | cb)) uses z = bs & ~(ae & be) and cb = l ^ ae from the bs block. It
        // later absorbs aw ^ (bJ & ~K).
        permutationState.aK = permutationState.K | permutationState.cb;
        permutationState.aK = permutationState.z ^ permutationState.aK;
        permutationState.aK = permutationState.bC & ~permutationState.aK;
        // by = aD ^ (K | by), with by still be & ~bs. aW = by ^ (bC & ~(bq ^ (K | aW))) needs this
        // by before by is reused for the bJ and aw term.
        permutationState.by = permutationState.K | permutationState.by;
        permutationState.by = permutationState.aD ^ permutationState.by;
        permutationState.aW = permutationState.K | permutationState.aW;
        permutationState.aW = permutationState.bq ^ permutationState.aW;
        permutationState.aW = permutationState.bC & ~permutationState.aW;
        permutationState.aW = permutationState.by ^ permutationState.aW;
        permutationState.by = permutationState.bJ & ~permutationState.K;
        permutationState.by = permutationState.aw ^ permutationState.by;
        permutationState.aK = permutationState.by ^ permutationState.aK;
        // bx = bs | (s ^ (bx & ~K)) and by = bs & (u ^ (K | s)). s is still its entry value and is
        // replaced only further down.
        permutationState.bx &= ~permutationState.K;
        permutationState.bx = permutationState.s ^ permutationState.bx;
        permutationState.bx = permutationState.bs | permutationState.bx;
        permutationState.by = permutationState.K | permutationState.s;
        permutationState.by = permutationState.u ^ permutationState.by;
        permutationState.by = permutationState.bs & permutationState.by;
        // aD = bC & (aJ ^ (K | aD)) reads aJ = ao | ae before aJ is reused for s ^ (bj & ~K).
        permutationState.aD = permutationState.K | permutationState.aD;
        permutationState.aD = permutationState.aJ ^ permutationState.aD;
        permutationState.aD = permutationState.bC & permutationState.aD;
        permutationState.aJ = permutationState.bj & ~permutationState.K;
        permutationState.aJ = permutationState.s ^ permutationState.aJ;
        // bQ = cb ^ (K | bQ), with bQ still l & ~ae and cb still l ^ ae. bp = u ^ (K | bp) is read
        // twice, into l here and into s later.
        permutationState.bQ = permutationState.K | permutationState.bQ;
        permutationState.bQ = permutationState.cb ^ permutationState.bQ;
        permutationState.bp = permutationState.K | permutationState.bp;
        permutationState.bp = permutationState.u ^ permutationState.bp;
        // l = m & ~(bp ^ (bs & s)) uses m from the top chain. After the bj term joins, l is split
        // by bu, and it finally absorbs X.
        permutationState.l = permutationState.bp ^ permutationState.l;
        permutationState.l = permutationState.m & ~permutationState.l;
        // cb = bZ ^ (K | bK) is spread into au and C. cb is then rebuilt as aT ^ (bC & ~(aT ^ K)),
        // with aT still (be | bs) ^ (ae & be & ~bs).
        permutationState.cb = permutationState.K | permutationState.bK;
        permutationState.cb = permutationState.bZ ^ permutationState.cb;
        permutationState.au = permutationState.cb ^ permutationState.au;
        permutationState.au = permutationState.m & ~permutationState.au;
        permutationState.C = permutationState.cb ^ permutationState.C;
        permutationState.cb = permutationState.aT ^ permutationState.K;
        permutationState.cb = permutationState.bC & ~permutationState.cb;
        permutationState.cb = permutationState.aT ^ permutationState.cb;
        // aT is reused as e ^ (K | s). bZ = m & (e ^ (aT & ~bs)), and bx = aT ^ (bs | (s ^ (bx &
        // ~K))) feeds au.
        permutationState.aT = permutationState.K | permutationState.s;
        permutationState.aT = permutationState.e ^ permutationState.aT;
        permutationState.bZ = permutationState.aT & ~permutationState.bs;
        permutationState.bZ = permutationState.e ^ permutationState.bZ;
        permutationState.bZ = permutationState.m & permutationState.bZ;
        permutationState.bx = permutationState.aT ^ permutationState.bx;
        permutationState.au = permutationState.bx ^ permutationState.au;
        // bx = au & bu must read au before au is replaced by bu | au. Both then take bZ: bx goes
        // into ab and au goes into al.
        permutationState.bx = permutationState.au & permutationState.bu;
        permutationState.au = permutationState.bu | permutationState.au;
        // aQ entered as ae & bs, and aR ^ (bC & ~(aQ & K)) replaces it. This value is read again
        // only when S is applied to bn.
        permutationState.aQ &= permutationState.K;
        permutationState.aQ = permutationState.bC & ~permutationState.aQ;
        permutationState.aQ = permutationState.aR ^ permutationState.aQ;
        // aJ already holds s ^ (bj & ~K), so the entry bj enters the new bj twice: bj = aJ ^ (bs |
        // (bK ^ (bj & ~K))). The result is xored into l and split by bu.
        permutationState.bj &= ~permutationState.K;
        permutationState.bj = permutationState.bK ^ permutationState.bj;
        permutationState.bj = permutationState.bs | permutationState.bj;
        permutationState.bj = permutationState.aJ ^ permutationState.bj;
        permutationState.l = permutationState.bj ^ permutationState.l;
        permutationState.bj = permutationState.bu | permutationState.l;
        permutationState.l &= permutationState.bu;
        // (K | s) ^ s leaves K & ~s, the same identity as the g and S pair. For K=1100 and s=1010,
        // 1110 ^ 1010 = 0100. s is overwritten only after this read and becomes bp ^ (bs | (K &
        // ~s)).
        permutationState.aJ = permutationState.K | permutationState.s;
        permutationState.aJ = permutationState.s ^ permutationState.aJ;
        permutationState.s = permutationState.aJ | permutationState.bs;
        permutationState.s = permutationState.bp ^ permutationState.s;
        permutationState.bZ = permutationState.s ^ permutationState.bZ;
        permutationState.bx = permutationState.bZ ^ permutationState.bx;
        permutationState.ab = permutationState.bx ^ permutationState.ab;
        permutationState.au = permutationState.bZ ^ permutationState.au;
        permutationState.al = permutationState.au ^ permutationState.al;
        // by = C ^ (m & ~((K & ~s) ^ by)) finishes both the bj chain into ax and the l chain. l
        // then absorbs X, which still holds its entry value at this point.
        permutationState.by = permutationState.aJ ^ permutationState.by;
        permutationState.by = permutationState.m & ~permutationState.by;
        permutationState.by = permutationState.C ^ permutationState.by;
        permutationState.bj = permutationState.by ^ permutationState.bj;
        permutationState.ax = permutationState.bj ^ permutationState.ax;
        permutationState.l = permutationState.by ^ permutationState.l;
        permutationState.l ^= permutationState.X;
        // ao = bJ ^ (K & ~ao) uses ao = bs & be and bJ = l ^ (ae & bs), and completes bk. bn and
        // bJ follow the same K pattern before aD and bS are finished.
        permutationState.ao = permutationState.K & ~permutationState.ao;
        permutationState.ao = permutationState.bJ ^ permutationState.ao;
        permutationState.bk = permutationState.ao ^ permutationState.bk;
        permutationState.bn &= ~permutationState.K;
        permutationState.bn = permutationState.bo ^ permutationState.bn;
        permutationState.bn = permutationState.bC & ~permutationState.bn;
        permutationState.bJ = permutationState.K | permutationState.bJ;
        permutationState.bJ = permutationState.ae ^ permutationState.bJ;
        permutationState.aD = permutationState.bJ ^ permutationState.aD;
        permutationState.bS &= ~permutationState.K;
        permutationState.bS = permutationState.bC & ~permutationState.bS;
        permutationState.bS = permutationState.bQ ^ permutationState.bS;
        // bt, bf, cl and aa are xored in turn, so bb absorbs the P- and af-masked values built
        // from d.
        permutationState.bt = permutationState.bP ^ permutationState.bt;
        permutationState.bf = permutationState.bt ^ permutationState.bf;
        permutationState.cl = permutationState.bf ^ permutationState.cl;
        permutationState.aa = permutationState.cl ^ permutationState.aa;
        permutationState.bb = permutationState.aa ^ permutationState.bb;
        // at = (bb ^ at) & ~c. It is later xored with I | bb, masked by A, and finally folded
        // through ao into T.
        permutationState.at = permutationState.bb ^ permutationState.at;
        permutationState.at &= ~permutationState.c;
        // aa = bb ^ (k & ~bb) is bb | k before the A mask: with bb=0011 and k=0101, 0100 ^ 0011 =
        // 0111.
        permutationState.aa = permutationState.k & ~permutationState.bb;
        permutationState.aa = permutationState.bb ^ permutationState.aa;
        permutationState.aa = permutationState.A & permutationState.aa;
        permutationState.cl = permutationState.k & ~permutationState.bb;
        permutationState.bf = permutationState.I ^ permutationState.bb;
        permutationState.bt = permutationState.k & ~permutationState.bf;
        permutationState.bQ = permutationState.k & permutationState.bb;
        permutationState.bJ = permutationState.A & ~permutationState.bb;
        permutationState.bo = permutationState.I | permutationState.bb;
        permutationState.at = permutationState.bo ^ permutationState.at;
        permutationState.at = permutationState.A & permutationState.at;
        // ao = bo & ~c and by = bo ^ k read bo before it is narrowed. C = by ^ (c | (bb ^ (k &
        // bo))).
        permutationState.ao = permutationState.bo & ~permutationState.c;
        permutationState.by = permutationState.bo ^ permutationState.k;
        permutationState.bj = permutationState.k & permutationState.bo;
        permutationState.bt = permutationState.bo ^ permutationState.bt;
        permutationState.bt = permutationState.c & ~permutationState.bt;
        permutationState.C = permutationState.k & permutationState.bo;
        permutationState.C = permutationState.bb ^ permutationState.C;
        permutationState.C = permutationState.c | permutationState.C;
        permutationState.C = permutationState.by ^ permutationState.C;
        // by is reset to k & ~bo & ~c. bo is then cleared of bb bits, and (I | bb) & ~bb leaves I
        // & ~bb, which cl absorbs together with k & ~bb.
        permutationState.by = permutationState.k & ~permutationState.bo;
        permutationState.by &= ~permutationState.c;
        permutationState.bo &= ~permutationState.bb;
        permutationState.cl = permutationState.bo ^ permutationState.cl;
        // aJ = c | cl, and R = A & (cl ^ R) uses the entry R. cl is then switched to bb & I, which
        // is the base for cc, bj and as.
        permutationState.aJ = permutationState.c | permutationState.cl;
        permutationState.R = permutationState.cl ^ permutationState.R;
        permutationState.R = permutationState.A & permutationState.R;
        permutationState.cl = permutationState.bb & permutationState.I;
        permutationState.cc = permutationState.cl ^ permutationState.cc;
        permutationState.cc &= ~permutationState.c;
        permutationState.cc = permutationState.bo ^ permutationState.cc;
        permutationState.bj = permutationState.cl ^ permutationState.bj;
        // bo = c | bj, and as = cl ^ as. au, bZ and cc read as before it is masked by ~c in place.
        permutationState.bo = permutationState.c | permutationState.bj;
        permutationState.as = permutationState.cl ^ permutationState.as;
        permutationState.au = permutationState.as & ~permutationState.c;
        // bZ = bF & ~(cc ^ (A & ~(c | as))), where cc = (I & ~bb) ^ ((cl ^ cc) & ~c) from just
        // above.
        permutationState.bZ = permutationState.c | permutationState.as;
        permutationState.bZ = permutationState.A & ~permutationState.bZ;
        permutationState.bZ = permutationState.cc ^ permutationState.bZ;
        permutationState.bZ = permutationState.bF & ~permutationState.bZ;
        permutationState.cc = permutationState.as & ~permutationState.c;
        permutationState.cc = permutationState.cl ^ permutationState.cc;
        // as = bF & ~(bt ^ (A & (bj ^ (as & ~c)))). bt here is c & ~(bo ^ (k & ~(I ^ bb))), and bt
        // is reused right after this read.
        permutationState.as &= ~permutationState.c;
        permutationState.as = permutationState.bj ^ permutationState.as;
        permutationState.as = permutationState.A & permutationState.as;
        permutationState.as = permutationState.bt ^ permutationState.as;
        permutationState.as = permutationState.bF & ~permutationState.as;
        // bt = cl ^ (k & cl) is cl & ~k. bQ, aJ and bJ are chained so bJ carries both, and as
        // takes bJ before being xored into N.
        permutationState.bt = permutationState.k & permutationState.cl;
        permutationState.bt = permutationState.cl ^ permutationState.bt;
        permutationState.bQ = permutationState.cl ^ permutationState.bQ;
        permutationState.aJ = permutationState.bQ ^ permutationState.aJ;
        permutationState.bJ = permutationState.aJ ^ permutationState.bJ;
        permutationState.as = permutationState.bJ ^ permutationState.as;
        // N changes here. Later reads of N, for the h split and the V split, see the new value.
        // The earlier N masks on bH, aD, bO and bW used the entry N.
        permutationState.N = permutationState.as ^ permutationState.N;
        permutationState.cl ^= permutationState.k;
        permutationState.au = permutationState.cl ^ permutationState.au;
        permutationState.au = permutationState.A & ~permutationState.au;
        permutationState.au = permutationState.C ^ permutationState.au;
        permutationState.C = permutationState.cl & ~permutationState.c;
        permutationState.C = permutationState.bt ^ permutationState.C;
        permutationState.C = permutationState.A & permutationState.C;
        permutationState.C = permutationState.cc ^ permutationState.C;
        permutationState.C = permutationState.bF & ~permutationState.C;
        permutationState.C = permutationState.au ^ permutationState.C;
        permutationState.bE = permutationState.C ^ permutationState.bE;
        // ao, at and bZ are folded into one another in sequence and the result goes into T.
        permutationState.ao = permutationState.cl ^ permutationState.ao;
        permutationState.at = permutationState.ao ^ permutationState.at;
        permutationState.bZ = permutationState.at ^ permutationState.bZ;
        permutationState.T = permutationState.bZ ^ permutationState.T;
        permutationState.bZ = permutationState.bb & ~permutationState.I;
        permutationState.at = permutationState.k & permutationState.bZ;
        permutationState.at = permutationState.I ^ permutationState.at;
        permutationState.by = permutationState.at ^ permutationState.by;
        // R = aa ^ (bF & (by ^ R)) is xored into H, where aa has absorbed the bZ and bo values.
        permutationState.R = permutationState.by ^ permutationState.R;
        permutationState.R = permutationState.bF & permutationState.R;
        permutationState.bZ = permutationState.k & permutationState.bZ;
        permutationState.bZ = permutationState.bf ^ permutationState.bZ;
        permutationState.bo = permutationState.bZ ^ permutationState.bo;
        permutationState.aa = permutationState.bo ^ permutationState.aa;
        permutationState.R = permutationState.aa ^ permutationState.R;
        permutationState.H = permutationState.R ^ permutationState.H;
        // X becomes X ^ bP ^ aS, with bP = bE ^ d taken from before bE changed. cn and an, both
        // held since the d block, join it, and the sum is xored into o.
        permutationState.X = permutationState.bP ^ permutationState.X;
        permutationState.X ^= permutationState.aS;
        permutationState.cn = permutationState.X ^ permutationState.cn;
        permutationState.an = permutationState.cn ^ permutationState.an;
        permutationState.o = permutationState.an ^ permutationState.o;
        // bd = ae ^ (bd & ~o) must run after o is updated. It is read again when the M block
        // rebuilds bi.
        permutationState.bd &= ~permutationState.o;
        permutationState.bd = permutationState.ae ^ permutationState.bd;
        // an is rebuilt from d, aB, bA, bY, r and bz. aB is narrowed to d & ~aB only after an has
        // read its entry value.
        permutationState.an = permutationState.d | permutationState.aB;
        permutationState.an = permutationState.bA ^ permutationState.an;
        permutationState.an = permutationState.bY & ~permutationState.an;
        permutationState.an = permutationState.r ^ permutationState.an;
        permutationState.an &= ~permutationState.bz;
        permutationState.aB = permutationState.d & ~permutationState.aB;
        // ce and ah each take bY-masked d terms. ah is read once, into ce, before it is rebuilt as
        // bY & ~(bM ^ (d & ~ca)).
        permutationState.ce &= ~permutationState.d;
        permutationState.ce = permutationState.bY & ~permutationState.ce;
        permutationState.ce = permutationState.ah ^ permutationState.ce;
        permutationState.ah = permutationState.d & ~permutationState.ca;
        permutationState.ah = permutationState.bM ^ permutationState.ah;
        permutationState.ah = permutationState.bY & ~permutationState.ah;
        // bR = bz | ((cj & ~d) ^ bR), and bI absorbs aN ^ (d | bg) before joining an. The sum goes
        // into Q.
        permutationState.cj &= ~permutationState.d;
        permutationState.bR = permutationState.cj ^ permutationState.bR;
        permutationState.bR = permutationState.bz | permutationState.bR;
        permutationState.bg = permutationState.d | permutationState.bg;
        permutationState.bg = permutationState.aN ^ permutationState.bg;
        permutationState.bI = permutationState.bg ^ permutationState.bI;
        permutationState.an = permutationState.bI ^ permutationState.an;
        permutationState.Q = permutationState.an ^ permutationState.Q;
        // Q now completes values from the Y block. bw, bX, W, bg, bm, az, cf and ar each take Q |
        // value or value & ~Q with a partner mixed in, often with bu, and the first of them is
        // xored into h.
        permutationState.bw &= ~permutationState.Q;
        permutationState.bw = permutationState.bH ^ permutationState.bw;
        permutationState.bw = permutationState.bu | permutationState.bw;
        permutationState.bX &= ~permutationState.Q;
        permutationState.bX = permutationState.bL ^ permutationState.bX;
        permutationState.W = permutationState.Q | permutationState.W;
        permutationState.W = permutationState.av ^ permutationState.W;
        permutationState.bw = permutationState.W ^ permutationState.bw;
        // h changes here, after every h mask in the x block. W = (h | N) & ~N is h & ~N, the same
        // as av. bH = N & ~(h & N) is N & ~h, the same as an.
        permutationState.h = permutationState.bw ^ permutationState.h;
        permutationState.bw = permutationState.h | permutationState.N;
        permutationState.W = permutationState.bw & ~permutationState.N;
        permutationState.av = permutationState.h & ~permutationState.N;
        permutationState.bL = permutationState.h & permutationState.N;
        permutationState.bH = permutationState.N & ~permutationState.bL;
        permutationState.an = permutationState.N & ~permutationState.h;
        permutationState.bI = permutationState.h ^ permutationState.N;
        // (Q | ay) ^ ay is Q & ~ay, the same OR-then-XOR identity: with Q=1100 and ay=1010 it is
        // 0100. After the bu OR and the bX mix it is xored into v.
        permutationState.bg = permutationState.Q | permutationState.ay;
        permutationState.bg = permutationState.ay ^ permutationState.bg;
        permutationState.bg = permutationState.bu | permutationState.bg;
        permutationState.bg = permutationState.bX ^ permutationState.bg;
        permutationState.v = permutationState.bg ^ permutationState.v;
        permutationState.bm &= ~permutationState.Q;
        permutationState.bm = permutationState.ag ^ permutationState.bm;
        permutationState.bm = permutationState.bu | permutationState.bm;
        permutationState.az = permutationState.Q | permutationState.az;
        permutationState.az = permutationState.bi ^ permutationState.az;
        // cf becomes af ^ az ^ (~bu & (ch ^ (Q | cf))). It is split against l into cf & l and bE &
        // ~(l ^ cf), and both are read again in the S block.
        permutationState.cf = permutationState.Q | permutationState.cf;
        permutationState.cf = permutationState.ch ^ permutationState.cf;
        permutationState.cf &= ~permutationState.bu;
        permutationState.cf = permutationState.az ^ permutationState.cf;
        permutationState.cf ^= permutationState.af;
        permutationState.az = permutationState.cf & permutationState.l;
        permutationState.ch = permutationState.l ^ permutationState.cf;
        permutationState.ch = permutationState.bE & ~permutationState.ch;
        // ar = ba ^ (ar & ~Q), plus bm, is xored into V. ar is then rebuilt as N ^ (V & ~N), which
        // is V | N, and ba = V & N.
        permutationState.ar &= ~permutationState.Q;
        permutationState.ar = permutationState.ba ^ permutationState.ar;
        permutationState.bm = permutationState.ar ^ permutationState.bm;
        permutationState.V = permutationState.bm ^ permutationState.V;
        permutationState.bm = permutationState.V & ~permutationState.N;
        permutationState.ar = permutationState.V & ~permutationState.N;
        permutationState.ar = permutationState.N ^ permutationState.ar;
        permutationState.ba = permutationState.V & permutationState.N;
        // cd = ca ^ (d | cd) uses the entry ca. J and bR absorb it, and M takes the result. ca is
        // reused only after this.
        permutationState.cd = permutationState.d | permutationState.cd;
        permutationState.cd = permutationState.ca ^ permutationState.cd;
        permutationState.J = permutationState.cd ^ permutationState.J;
        permutationState.bR = permutationState.J ^ permutationState.bR;
        permutationState.M = permutationState.bR ^ permutationState.M;
        // Much of what follows splits M against E, U, ae, bC, o and ac. bR = ac | (E & ~M) and J =
        // E & M. bB = ac & (M ^ bB), with bB still E & ~U from the top.
        permutationState.bR = permutationState.E & ~permutationState.M;
        permutationState.bR = permutationState.ac | permutationState.bR;
        permutationState.J = permutationState.E & permutationState.M;
        permutationState.bB = permutationState.M ^ permutationState.bB;
        permutationState.bB = permutationState.ac & permutationState.bB;
        // cd = M ^ bC ^ o and ca = ae ^ M. bi takes bC & ~ca before ca is xored with bC in place.
        permutationState.cd = permutationState.M ^ permutationState.bC;
        permutationState.cd ^= permutationState.o;
        permutationState.ca = permutationState.ae ^ permutationState.M;
        permutationState.bi = permutationState.bC & ~permutationState.ca;
        permutationState.ca ^= permutationState.bC;
        permutationState.ag = permutationState.bC & ~permutationState.M;
        permutationState.ag = permutationState.M ^ permutationState.ag;
        permutationState.bg = permutationState.o & permutationState.M;
        // bX = U | M is read by ay and cj, which both start as E & ~(U | M), and later by r and R.
        permutationState.bX = permutationState.U | permutationState.M;
        permutationState.ay = permutationState.E & ~permutationState.bX;
        permutationState.cj = permutationState.E & ~permutationState.bX;
        permutationState.bM = permutationState.bC & ~permutationState.M;
        // r = ae & ~M gives bA = o | (bC & r), cn = bC & ~r and X = E | (o & (r ^ (bC & r))),
        // where r ^ (bC & r) is r & ~bC.
        permutationState.r = permutationState.ae & ~permutationState.M;
        permutationState.bA = permutationState.bC & permutationState.r;
        permutationState.bA = permutationState.o | permutationState.bA;
        permutationState.cn = permutationState.bC & ~permutationState.r;
        permutationState.X = permutationState.bC & permutationState.r;
        permutationState.X = permutationState.r ^ permutationState.X;
        permutationState.X = permutationState.o & permutationState.X;
        permutationState.X = permutationState.E | permutationState.X;
        // M | (ae & ~M) is M | ae. bP = o & (r ^ bC) and bi = r ^ (bC & ~ca) read it before r
        // becomes (U | M) ^ (E & M).
        permutationState.r = permutationState.M | permutationState.r;
        permutationState.bP = permutationState.r ^ permutationState.bC;
        permutationState.bP = permutationState.o & permutationState.bP;
        permutationState.bi = permutationState.r ^ permutationState.bi;
        permutationState.r = permutationState.E & permutationState.M;
        permutationState.r = permutationState.bX ^ permutationState.r;
        // M ^ (E & U & M) is M & ~(E & U). With M=0111, E=0011 and U=0101, E & U & M = 0001 and R
        // = 0110.
        permutationState.R = permutationState.U & permutationState.M;
        permutationState.R = permutationState.E & permutationState.R;
        permutationState.R = permutationState.M ^ permutationState.R;
        // aa = U ^ M. bo = M ^ (E & aa) is split by ac into bZ and bo. bf = E & ~aa goes into by
        // first, and is then masked and xored with R in place.
        permutationState.aa = permutationState.U ^ permutationState.M;
        permutationState.bo = permutationState.E & permutationState.aa;
        permutationState.bo = permutationState.M ^ permutationState.bo;
        permutationState.bZ = permutationState.ac & ~permutationState.bo;
        permutationState.bo = permutationState.ac | permutationState.bo;
        permutationState.bf = permutationState.E & ~permutationState.aa;
        permutationState.by = permutationState.bf & ~permutationState.ac;
        permutationState.bf &= ~permutationState.ac;
        permutationState.bf = permutationState.R ^ permutationState.bf;
        // R is reused as U & ~M. at = M | R equals M | U and feeds ao and aX, before at is rebuilt
        // as aa ^ (E & ~R).
        permutationState.R = permutationState.U & ~permutationState.M;
        permutationState.at = permutationState.M | permutationState.R;
        permutationState.ao = permutationState.E & permutationState.at;
        permutationState.aX = permutationState.at ^ permutationState.aX;
        permutationState.at = permutationState.E & ~permutationState.R;
        permutationState.at = permutationState.aa ^ permutationState.at;
        // ap, still E & U from the top, takes R. aa = at ^ (ap & ~ac) reads it first, and then ap
        // is xored with ac in place.
        permutationState.ap = permutationState.R ^ permutationState.ap;
        permutationState.aa = permutationState.ap & ~permutationState.ac;
        permutationState.aa = permutationState.at ^ permutationState.aa;
        permutationState.ap ^= permutationState.ac;
        // cj = R ^ cj feeds at = r ^ (cj & ~ac) before cj itself is masked by ~ac.
        permutationState.cj = permutationState.R ^ permutationState.cj;
        permutationState.at = permutationState.cj & ~permutationState.ac;
        permutationState.at = permutationState.r ^ permutationState.at;
        permutationState.cj &= ~permutationState.ac;
        // r and R both take E & ~R, with R still U & ~M. R then becomes aX ^ (ac | (bX ^ R)),
        // while r waits for the bX xor below.
        permutationState.r = permutationState.E & ~permutationState.R;
        permutationState.R = permutationState.E & ~permutationState.R;
        permutationState.R = permutationState.bX ^ permutationState.R;
        permutationState.R = permutationState.ac | permutationState.R;
        permutationState.R = permutationState.aX ^ permutationState.R;
        // bX = M & ~U, and cl = M & ~bX is M & U: with M=0110 and U=0011, bX=0100 and cl=0010. cg
        // has not been written since it became E & U at the top. It now takes cl and is spread
        // into bW and bR.
        permutationState.bX = permutationState.M & ~permutationState.U;
        permutationState.cl = permutationState.M & ~permutationState.bX;
        permutationState.cg = permutationState.cl ^ permutationState.cg;
        permutationState.bW = permutationState.cg ^ permutationState.bW;
        permutationState.bR = permutationState.cg ^ permutationState.bR;
        // cl is spread into bo and J. bZ takes J before J is ORed with ac, so bZ sees the value
        // without the OR.
        permutationState.bo = permutationState.cl ^ permutationState.bo;
        permutationState.J = permutationState.cl ^ permutationState.J;
        permutationState.bZ = permutationState.J ^ permutationState.bZ;
        permutationState.J = permutationState.ac | permutationState.J;
        // ao = by ^ (bX ^ ao), and ao is then reset to ay ^ (E & bX & ~ac), with ay still E & ~(U
        // | M).
        permutationState.ao = permutationState.bX ^ permutationState.ao;
        permutationState.by = permutationState.ao ^ permutationState.by;
        permutationState.ao = permutationState.E & permutationState.bX;
        permutationState.ao &= ~permutationState.ac;
        permutationState.ao = permutationState.ay ^ permutationState.ao;
        // r = bX ^ (E & ~(U & ~M)) is shared by cj and bB. r is then reset to aX ^ (ac & ~(M ^ (E
        // & ~M))), and M ^ (E & ~M) is M | E.
        permutationState.r = permutationState.bX ^ permutationState.r;
        permutationState.cj = permutationState.r ^ permutationState.cj;
        permutationState.bB = permutationState.r ^ permutationState.bB;
        permutationState.r = permutationState.E & ~permutationState.M;
        permutationState.r = permutationState.M ^ permutationState.r;
        permutationState.r = permutationState.ac & ~permutationState.r;
        permutationState.r = permutationState.aX ^ permutationState.r;
        // aX = ae & M. bX = bC & aX is read by bi later, and aV becomes bi ^ ((aX ^ aV) & ~o) with
        // its E bits then cleared.
        permutationState.aX = permutationState.ae & permutationState.M;
        permutationState.bX = permutationState.bC & permutationState.aX;
        permutationState.aV = permutationState.aX ^ permutationState.aV;
        permutationState.aV &= ~permutationState.o;
        permutationState.aV = permutationState.bi ^ permutationState.aV;
        permutationState.aV &= ~permutationState.E;
        // cn absorbs aX and is cleared of E bits. It later takes ay and an OR with w.
        permutationState.cn = permutationState.aX ^ permutationState.cn;
        permutationState.cn &= ~permutationState.E;
        // aX now holds M | ae. bM = ag ^ (o | (aX ^ bM)), where ag = M ^ (bC & ~M) is M | bC.
        permutationState.aX = permutationState.M | permutationState.ae;
        permutationState.bM = permutationState.aX ^ permutationState.bM;
        permutationState.bM |= permutationState.o;
        permutationState.bM = permutationState.ag ^ permutationState.bM;
        // bi = (bX ^ (aX | E)) & ~w, with bX = bC & ae & M from above. It takes ay later to form
        // D.
        permutationState.bi = permutationState.aX | permutationState.E;
        permutationState.bi = permutationState.bX ^ permutationState.bi;
        permutationState.bi &= ~permutationState.w;
        // bX = M & ~ae. ay = aX ^ (bC & ~bX) goes into cn, which is then ORed with w, and into bP,
        // which X absorbs.
        permutationState.bX = permutationState.M & ~permutationState.ae;
        permutationState.ay = permutationState.bC & ~permutationState.bX;
        permutationState.ay = permutationState.aX ^ permutationState.ay;
        permutationState.cn = permutationState.ay ^ permutationState.cn;
        permutationState.cn |= permutationState.w;
        permutationState.bP = permutationState.ay ^ permutationState.bP;
        permutationState.X = permutationState.bP ^ permutationState.X;
        // bP is reused as bC & ~bX. ay reads it under o. bP is then masked by ~o and xored with
        // ca, which is ae ^ M ^ bC, and the two join into bi and D.
        permutationState.bP = permutationState.bC & ~permutationState.bX;
        permutationState.ay = permutationState.o & ~permutationState.bP;
        permutationState.ay = permutationState.ag ^ permutationState.ay;
        permutationState.ay &= ~permutationState.E;
        permutationState.bP &= ~permutationState.o;
        permutationState.bP = permutationState.ca ^ permutationState.bP;
        permutationState.ay = permutationState.bP ^ permutationState.ay;
        permutationState.bi = permutationState.ay ^ permutationState.bi;
        permutationState.D = permutationState.bi ^ permutationState.D;
        // bi restarts as w | (bd ^ (E | (bC & bX))), using bd = ae ^ (bd & ~o) from the o step,
        // with bX = M & ~ae.
        permutationState.bi = permutationState.bC & permutationState.bX;
        permutationState.bi = permutationState.E | permutationState.bi;
        permutationState.bi = permutationState.bd ^ permutationState.bi;
        permutationState.bi = permutationState.w | permutationState.bi;
        // bX = ae ^ (bC & M & ~ae), and bd = cd ^ (E | (ae ^ (o & ~bX))). bi then takes bd and aS,
        // which has not changed since entry.
        permutationState.bX = permutationState.bC & permutationState.bX;
        permutationState.bX = permutationState.ae ^ permutationState.bX;
        permutationState.bd = permutationState.o & ~permutationState.bX;
        permutationState.bd = permutationState.ae ^ permutationState.bd;
        permutationState.bd = permutationState.E | permutationState.bd;
        permutationState.bd = permutationState.cd ^ permutationState.bd;
        permutationState.bi = permutationState.bd ^ permutationState.bi;
        permutationState.bi ^= permutationState.aS;
        // bg entered as o & M and becomes X ^ (w | (bM ^ ((bX ^ bg) & ~E))). It is xored into ad,
        // and bg is then reused as al | (V & ~ad).
        permutationState.bg = permutationState.bX ^ permutationState.bg;
        permutationState.bg &= ~permutationState.E;
        permutationState.bg = permutationState.bM ^ permutationState.bg;
        permutationState.bg = permutationState.w | permutationState.bg;
        permutationState.bg = permutationState.X ^ permutationState.bg;
        permutationState.ad = permutationState.bg ^ permutationState.ad;
        permutationState.bg = permutationState.V & ~permutationState.ad;
        permutationState.bg = permutationState.al | permutationState.bg;
        // X = ae ^ (bC & ~M). bA takes X, and aV and cn chain into Z. cn is then reused as H | Z.
        permutationState.X = permutationState.bC & ~permutationState.M;
        permutationState.X = permutationState.ae ^ permutationState.X;
        permutationState.bA = permutationState.X ^ permutationState.bA;
        permutationState.aV = permutationState.bA ^ permutationState.aV;
        permutationState.cn = permutationState.aV ^ permutationState.cn;
        permutationState.Z = permutationState.cn ^ permutationState.Z;
        permutationState.cn = permutationState.H | permutationState.Z;
        // aN = d & ~aN, and ah = bz | (aN ^ ah), with ah still bY & ~(bM ^ (d & ~ca)). ce joins,
        // and the sum goes into y.
        permutationState.aN = permutationState.d & ~permutationState.aN;
        permutationState.ah = permutationState.aN ^ permutationState.ah;
        permutationState.ah = permutationState.bz | permutationState.ah;
        permutationState.ah = permutationState.ce ^ permutationState.ah;
        permutationState.y = permutationState.ah ^ permutationState.y;
        // y now finishes values held since the G block. aZ, bv, aC, n, bc, aO, aP and bV are each
        // masked by y or ~y and mixed with a partner, bh is rebuilt from y and aA, and c masks
        // several of these.
        permutationState.aZ = permutationState.y & ~permutationState.aZ;
        permutationState.aZ = permutationState.b ^ permutationState.aZ;
        permutationState.bv = permutationState.y & permutationState.bv;
        permutationState.bv = permutationState.am ^ permutationState.bv;
        permutationState.aC = permutationState.y & ~permutationState.aC;
        permutationState.aC = permutationState.B ^ permutationState.aC;
        permutationState.aC = permutationState.c | permutationState.aC;
        permutationState.aC = permutationState.bv ^ permutationState.aC;
        // aL changes only here. Its single earlier read masked bh near the top, and it is read
        // once more, as aL & bl.
        permutationState.aL = permutationState.aC ^ permutationState.aL;
        permutationState.n = permutationState.y & permutationState.n;
        permutationState.n = permutationState.bN ^ permutationState.n;
        permutationState.n &= ~permutationState.c;
        permutationState.bc = permutationState.y & permutationState.bc;
        permutationState.bc = permutationState.bh ^ permutationState.bc;
        permutationState.bc = permutationState.c | permutationState.bc;
        // aA ^ (y & ~aA) is aA | y. After the ~c mask and the aZ xor it goes into p, and p is then
        // split against N and against bI = h ^ N.
        permutationState.bh = permutationState.y & ~permutationState.aA;
        permutationState.bh = permutationState.aA ^ permutationState.bh;
        permutationState.bh &= ~permutationState.c;
        permutationState.bh = permutationState.aZ ^ permutationState.bh;
        permutationState.p = permutationState.bh ^ permutationState.p;
        permutationState.bh = permutationState.p & ~permutationState.N;
        permutationState.aZ = permutationState.bI ^ permutationState.p;
        permutationState.aO = permutationState.y & permutationState.aO;
        permutationState.aP = permutationState.y & ~permutationState.aP;
        permutationState.aP = permutationState.aM ^ permutationState.aP;
        permutationState.bc = permutationState.aP ^ permutationState.bc;
        permutationState.t = permutationState.bc ^ permutationState.t;
        permutationState.bV = permutationState.y & ~permutationState.bV;
        permutationState.bV = permutationState.bU ^ permutationState.bV;
        permutationState.n = permutationState.bV ^ permutationState.n;
        // L takes the y-masked n chain and is split against D, v and ab. bV, aM and bv all hold v
        // | L. b = L | (D & ~L) is D | L, the same as B.
        permutationState.L = permutationState.n ^ permutationState.L;
        permutationState.n = permutationState.D ^ permutationState.L;
        permutationState.bV = permutationState.v | permutationState.L;
        permutationState.bU = permutationState.L & ~permutationState.v;
        permutationState.bc = permutationState.D & permutationState.L;
        permutationState.aP = permutationState.ab & permutationState.bc;
        permutationState.aM = permutationState.v | permutationState.L;
        // aA = L & ~D, so bN = L & ~aA is L & D, the same as bc. aP and aC take ab-masked forms of
        // L.
        permutationState.aA = permutationState.L & ~permutationState.D;
        permutationState.bN = permutationState.L & ~permutationState.aA;
        permutationState.aC = permutationState.ab & permutationState.L;
        permutationState.bv = permutationState.v | permutationState.L;
        permutationState.B = permutationState.D | permutationState.L;
        permutationState.am = permutationState.D & ~permutationState.L;
        permutationState.b = permutationState.L | permutationState.am;
        // aH = aE ^ (bz | (aB ^ (bY & d & ~aH))) goes into S. S then finishes bn and, through bn,
        // aQ.
        permutationState.aH = permutationState.d & ~permutationState.aH;
        permutationState.aH &= permutationState.bY;
        permutationState.aH = permutationState.aB ^ permutationState.aH;
        permutationState.aH = permutationState.bz | permutationState.aH;
        permutationState.aH = permutationState.aE ^ permutationState.aH;
        permutationState.S = permutationState.aH ^ permutationState.S;
        // bn = d ^ aQ ^ (S & ~bn), and aQ is reused as bn | l. The block below builds combinations
        // of bn, l, cf, bE and bi.
        permutationState.bn = permutationState.S & ~permutationState.bn;
        permutationState.bn = permutationState.aQ ^ permutationState.bn;
        permutationState.bn ^= permutationState.d;
        permutationState.aQ = permutationState.bn | permutationState.l;
        // aH and ce are both formed as cf & ~aQ while aQ is bn | l. aB = bE & (aQ ^ cf), and ah =
        // cf ^ (bE & ~(cf & aQ)).
        permutationState.aH = permutationState.cf & ~permutationState.aQ;
        permutationState.aE = permutationState.aQ & ~permutationState.bE;
        permutationState.aB = permutationState.aQ ^ permutationState.cf;
        permutationState.aB &= permutationState.bE;
        permutationState.ah = permutationState.cf & permutationState.aQ;
        permutationState.ah = permutationState.bE & ~permutationState.ah;
        permutationState.ah = permutationState.cf ^ permutationState.ah;
        // (bn | l) & ~l is bn & ~l, so ce holds bn & ~l. aN and aV both start as cf & ~ce.
        permutationState.ce = permutationState.aQ & ~permutationState.l;
        permutationState.aN = permutationState.cf & ~permutationState.ce;
        permutationState.aN = permutationState.bn ^ permutationState.aN;
        permutationState.aN &= permutationState.bE;
        permutationState.aV = permutationState.cf & ~permutationState.ce;
        permutationState.aH = permutationState.ce ^ permutationState.aH;
        permutationState.aH = permutationState.bE & ~permutationState.aH;
        permutationState.ce = permutationState.cf & ~permutationState.aQ;
        // bA = aQ ^ (cf & bn). aQ is then reused as l & ~bn, and X = bE & ~(l ^ (cf & ~bn)).
        permutationState.bA = permutationState.cf & permutationState.bn;
        permutationState.bA = permutationState.aQ ^ permutationState.bA;
        permutationState.aQ = permutationState.l & ~permutationState.bn;
        permutationState.X = permutationState.cf & ~permutationState.bn;
        permutationState.X = permutationState.l ^ permutationState.X;
        permutationState.X = permutationState.bE & ~permutationState.X;
        // bM = bn & bE and bX = bn & l. bd = bE & ~(cf & bX), and cd = l & ~bX, which is l & ~bn.
        permutationState.bM = permutationState.bn & permutationState.bE;
        permutationState.bX = permutationState.bn & permutationState.l;
        permutationState.bd = permutationState.cf & permutationState.bX;
        permutationState.bd = permutationState.bE & ~permutationState.bd;
        permutationState.cd = permutationState.l & ~permutationState.bX;
        // ay = ce ^ (bi & ~(bA ^ (bE & ~cd))), where ce is rebuilt from cd and its earlier cf &
        // ~aQ value, ORed with bE and xored with cf.
        permutationState.ay = permutationState.bE & ~permutationState.cd;
        permutationState.ay = permutationState.bA ^ permutationState.ay;
        permutationState.ay = permutationState.bi & ~permutationState.ay;
        permutationState.ce = permutationState.cd ^ permutationState.ce;
        permutationState.ce = permutationState.bE | permutationState.ce;
        permutationState.ce = permutationState.cf ^ permutationState.ce;
        permutationState.ay = permutationState.ce ^ permutationState.ay;
        // ce = bX ^ cf. cd = bi & (l ^ (ce & bE)), and aE = ce ^ (aQ & ~bE) uses aQ as it was when
        // aE was first set, bn | l.
        permutationState.ce = permutationState.bX ^ permutationState.cf;
        permutationState.cd = permutationState.ce & permutationState.bE;
        permutationState.cd = permutationState.l ^ permutationState.cd;
        permutationState.cd = permutationState.bi & permutationState.cd;
        permutationState.aE = permutationState.ce ^ permutationState.aE;
        // aV takes bX and joins ch. aV is then reused as cf & ~bn for aB = ah ^ (bi & ~(aV ^ aB)).
        permutationState.aV = permutationState.bX ^ permutationState.aV;
        permutationState.ch = permutationState.aV ^ permutationState.ch;
        permutationState.aV = permutationState.cf & ~permutationState.bn;
        permutationState.aB = permutationState.aV ^ permutationState.aB;
        permutationState.aB = permutationState.bi & ~permutationState.aB;
        permutationState.aB = permutationState.ah ^ permutationState.aB;
        // ah = cf & bn & bE is added to cd and then reset to bi & ~ah.
        permutationState.ah = permutationState.cf & permutationState.bn;
        permutationState.ah &= permutationState.bE;
        permutationState.cd = permutationState.ah ^ permutationState.cd;
        permutationState.ah = permutationState.bi & ~permutationState.ah;
        // aV = bn & ~l finishes X = ch ^ (bi & (aV ^ X)). Then cf & aV, xored with bX, builds ch
        // and bM.
        permutationState.aV = permutationState.bn & ~permutationState.l;
        permutationState.X = permutationState.aV ^ permutationState.X;
        permutationState.X = permutationState.bi & permutationState.X;
        permutationState.X = permutationState.ch ^ permutationState.X;
        permutationState.aV = permutationState.cf & permutationState.aV;
        permutationState.aV = permutationState.bX ^ permutationState.aV;
        permutationState.ch = permutationState.bE | permutationState.aV;
        permutationState.ch = permutationState.bi & ~permutationState.ch;
        permutationState.ch = permutationState.aE ^ permutationState.ch;
        permutationState.bM = permutationState.aV ^ permutationState.bM;
        permutationState.bM = permutationState.bi & ~permutationState.bM;
        // aV = bn ^ l carries az, bd and ah. cf & aV and cf & ~aV finish aN, with bi xored in, and
        // aH, which bM then takes.
        permutationState.aV = permutationState.bn ^ permutationState.l;
        permutationState.az = permutationState.aV ^ permutationState.az;
        permutationState.bd = permutationState.az ^ permutationState.bd;
        permutationState.ah = permutationState.bd ^ permutationState.ah;
        permutationState.bd = permutationState.cf & permutationState.aV;
        permutationState.bd = permutationState.bX ^ permutationState.bd;
        permutationState.aN = permutationState.bd ^ permutationState.aN;
        permutationState.aN ^= permutationState.bi;
        permutationState.aV = permutationState.cf & ~permutationState.aV;
        permutationState.aV = permutationState.aQ ^ permutationState.aV;
        permutationState.aH = permutationState.aV ^ permutationState.aH;
        permutationState.bM = permutationState.aH ^ permutationState.bM;
        // aW = bk ^ (aW & S) goes into f. f, H and Z then produce the values that follow.
        permutationState.aW &= permutationState.S;
        permutationState.aW = permutationState.bk ^ permutationState.aW;
        permutationState.f = permutationState.aW ^ permutationState.f;
        permutationState.aW = permutationState.f & ~permutationState.H;
        permutationState.bk = permutationState.H | permutationState.f;
        permutationState.aH = permutationState.f ^ permutationState.Z;
        // aV and aQ both start as H | aH, with aH = f ^ Z. aQ xored with aH leaves H & ~aH: with
        // H=1100 and aH=1010, 1110 ^ 1010 = 0100. aW becomes aH ^ (f & ~H).
        permutationState.aV = permutationState.H | permutationState.aH;
        permutationState.aQ = permutationState.H | permutationState.aH;
        permutationState.aQ = permutationState.aH ^ permutationState.aQ;
        permutationState.bd = permutationState.aH ^ permutationState.H;
        permutationState.aW = permutationState.aH ^ permutationState.aW;
        // aH is reused as Z & ~f, and bX = aH ^ (aH & ~H) is aH & H.
        permutationState.aH = permutationState.Z & ~permutationState.f;
        permutationState.bX = permutationState.aH & ~permutationState.H;
        permutationState.bX = permutationState.aH ^ permutationState.bX;
        permutationState.az = permutationState.f & ~permutationState.Z;
        permutationState.aE = permutationState.az & ~permutationState.H;
        // ce = f & Z, and bA = Z & ~ce is Z & ~f. bP, ca and ag all start from H | bA, and ca = bA
        // ^ (H | bA) is H & ~bA.
        permutationState.ce = permutationState.f & permutationState.Z;
        permutationState.bA = permutationState.Z & ~permutationState.ce;
        permutationState.bP = permutationState.H | permutationState.bA;
        permutationState.bP = permutationState.ce ^ permutationState.bP;
        permutationState.ca = permutationState.H | permutationState.bA;
        permutationState.ca = permutationState.bA ^ permutationState.ca;
        permutationState.ag = permutationState.H | permutationState.bA;
        permutationState.ag = permutationState.f ^ permutationState.ag;
        // aX = ce ^ H and cl = ce & ~H. cg is then reused as Z | f, and C, bA, au, cn, cc and bt
        // are built from it. bA = cg ^ (H | cg) is H & ~cg.
        permutationState.aX = permutationState.ce ^ permutationState.H;
        permutationState.cl = permutationState.ce & ~permutationState.H;
        permutationState.cg = permutationState.Z | permutationState.f;
        permutationState.C = permutationState.cg & ~permutationState.H;
        permutationState.C = permutationState.bA ^ permutationState.C;
        permutationState.bA = permutationState.H | permutationState.cg;
        permutationState.bA = permutationState.cg ^ permutationState.bA;
        permutationState.au = permutationState.cg & ~permutationState.H;
        permutationState.au = permutationState.ce ^ permutationState.au;
        permutationState.cn = permutationState.cg ^ permutationState.cn;
        // cg & ~Z equals f & ~Z, the same as az at this point. bt and cc both use H | cc.
        permutationState.cc = permutationState.cg & ~permutationState.Z;
        permutationState.bt = permutationState.H | permutationState.cc;
        permutationState.bt = permutationState.Z ^ permutationState.bt;
        permutationState.cc = permutationState.H | permutationState.cc;
        permutationState.cc = permutationState.az ^ permutationState.cc;
        permutationState.aV = permutationState.cg ^ permutationState.aV;
        // az and cg are both rebuilt from f & ~H with a partner. aV takes cg before cg changes.
        permutationState.az = permutationState.f & ~permutationState.H;
        permutationState.az = permutationState.cg ^ permutationState.az;
        permutationState.cg = permutationState.f & ~permutationState.H;
        permutationState.cg = permutationState.aH ^ permutationState.cg;
        // cb = bS ^ (S & cb) goes into x. aD = aK ^ (S & ~aD) goes into bl, which is then split
        // against bE.
        permutationState.cb = permutationState.S & permutationState.cb;
        permutationState.cb = permutationState.bS ^ permutationState.cb;
        permutationState.x = permutationState.cb ^ permutationState.x;
        permutationState.aD = permutationState.S & ~permutationState.aD;
        permutationState.aD = permutationState.aK ^ permutationState.aD;
        permutationState.bl = permutationState.aD ^ permutationState.bl;
        // aD = bl & ~bE, so aK = bl & ~aD is bl & bE, the same as cb. bS = bE & ~bl, so aH = bS |
        // bl is bE | bl, the same as as.
        permutationState.aD = permutationState.bl & ~permutationState.bE;
        permutationState.aK = permutationState.bl & ~permutationState.aD;
        permutationState.cb = permutationState.bl & permutationState.bE;
        permutationState.bS = permutationState.bE & ~permutationState.bl;
        permutationState.aH = permutationState.bS | permutationState.bl;
        permutationState.as = permutationState.bE | permutationState.bl;
        permutationState.bJ = permutationState.aL & permutationState.bl;
        // aS changes only here, after every earlier read used its entry value. It becomes aq ^ (af
        // & (aU ^ (P & ~(bD ^ (d & ~aS))))), and a absorbs it.
        permutationState.aS = permutationState.d & ~permutationState.aS;
        permutationState.aS = permutationState.bD ^ permutationState.aS;
        permutationState.aS = permutationState.P & ~permutationState.aS;
        permutationState.aS = permutationState.aU ^ permutationState.aS;
        permutationState.aS = permutationState.af & permutationState.aS;
        permutationState.aS = permutationState.aq ^ permutationState.aS;
        permutationState.a = permutationState.aS ^ permutationState.a;
        // The new a selects among values built in the M block. at, ao and R take a | value, by
        // takes value & ~a, each with a partner, and ak masks by. R and by combine into br.
        permutationState.at = permutationState.a | permutationState.at;
        permutationState.at = permutationState.ap ^ permutationState.at;
        permutationState.ao = permutationState.a | permutationState.ao;
        permutationState.ao = permutationState.bR ^ permutationState.ao;
        permutationState.by &= ~permutationState.a;
        permutationState.by = permutationState.bW ^ permutationState.by;
        permutationState.by &= permutationState.ak;
        permutationState.R = permutationState.a | permutationState.R;
        permutationState.R = permutationState.cj ^ permutationState.R;
        permutationState.by = permutationState.R ^ permutationState.by;
        permutationState.br = permutationState.by ^ permutationState.br;
        // by = a & ~G, and G | by is G | a, so R = a ^ (q & (G | a)). R then finishes aY, which
        // has held q & ~G & i since the G block, and y masks it.
        permutationState.by = permutationState.a & ~permutationState.G;
        permutationState.R = permutationState.G | permutationState.by;
        permutationState.R = permutationState.q & permutationState.R;
        permutationState.R = permutationState.a ^ permutationState.R;
        permutationState.aY = permutationState.R ^ permutationState.aY;
        permutationState.aY = permutationState.y & permutationState.aY;
        // cj and bR both start as q & by. Xoring by into bR leaves by & ~q. bW = i & ~by waits for
        // ck.
        permutationState.cj = permutationState.q & permutationState.by;
        permutationState.bW = permutationState.i & ~permutationState.by;
        permutationState.bR = permutationState.q & permutationState.by;
        permutationState.bR = permutationState.by ^ permutationState.bR;
        // bo = ak & ~(ci ^ (bo & ~a)), with ci = ac & ~U from the bW step. Only then is ci reused
        // as a | G.
        permutationState.bo &= ~permutationState.a;
        permutationState.bo = permutationState.ci ^ permutationState.bo;
        permutationState.bo = permutationState.ak & ~permutationState.bo;
        // by = q & ~(a | G) completes ck = (i & ~G) ^ by and then aO. bO = i & ~((a | G) ^ (q &
        // G)) reads the q & G that bO has held since the G block.
        permutationState.ci = permutationState.a | permutationState.G;
        permutationState.by = permutationState.q & ~permutationState.ci;
        permutationState.ck = permutationState.by ^ permutationState.ck;
        permutationState.aO = permutationState.ck ^ permutationState.aO;
        permutationState.aO = permutationState.ak & ~permutationState.aO;
        permutationState.bO = permutationState.ci ^ permutationState.bO;
        permutationState.bO = permutationState.i & ~permutationState.bO;
        // Xoring q gives (a | G) ^ q, which is then inverted and masked as i & ~ci.
        permutationState.ci ^= permutationState.q;
        permutationState.ci = permutationState.i & ~permutationState.ci;
        // ck = G & ~a, so ap = G & ~ck is G & a: with G=1100 and a=1010, ck=0100 and ap=1000. aI =
        // ap ^ (q & G).
        permutationState.ck = permutationState.G & ~permutationState.a;
        permutationState.ap = permutationState.G & ~permutationState.ck;
        permutationState.aI = permutationState.ap ^ permutationState.aI;
        // aS = q & G & ~a. ck ^= q then feeds aq = y & ~(ck & ~i) and bW, before ck is masked by
        // ~i, xored with by and masked by y.
        permutationState.aS = permutationState.q & permutationState.ck;
        permutationState.ck ^= permutationState.q;
        permutationState.aq = permutationState.ck & ~permutationState.i;
        permutationState.aq = permutationState.y & ~permutationState.aq;
        permutationState.bW = permutationState.ck ^ permutationState.bW;
        permutationState.ck &= ~permutationState.i;
        permutationState.ck = permutationState.by ^ permutationState.ck;
        permutationState.ck = permutationState.y & permutationState.ck;
        // af = a ^ (q & a), which is a & ~q, and aU = a ^ G. bD = R ^ (i & (aU ^ q)) is the final
        // step, so bD ends as this block's R mixed with a, G and q under i.
        permutationState.af = permutationState.q & permutationState.a;
        permutationState.af = permutationState.a ^ permutationState.af;
        permutationState.aU = permutationState.a ^ permutationState.G;
        permutationState.bD = permutationState.aU ^ permutationState.q;
        permutationState.bD &= permutationState.i;
        permutationState.bD = permutationState.R ^ permutationState.bD;
    }
}
