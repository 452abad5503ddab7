/*
 * Applies a fixed, branch-free network of bitwise AND, OR, XOR and complement steps to the fields
 * of one shared zzan object, reading and rewriting those fields in place. Class t keeps that
 * object from construction, and its method a runs the whole network in one straight pass with no
 * loops or conditions, so each call performs the same operations in the same order. Every
 * operation is bitwise, so bit k of any result depends only on bit k of the fields it was built
 * from. Many fields are overwritten several times, so results depend on exact statement order and
 * on the state's values when the call begins.
 */
package com.google.android.gms.internal;

/**
 * Implements i by running the bitwise network over the zzan instance it was built with. Its only
 * state is that reference, so two t objects built on the same zzan act on, and see the effects of,
 * the same fields.
 */
final class t implements i
{
  /**
   * The one state object that every step reads and writes. It is set once in the constructor and
   * never reassigned, so all calls on this t work on the same zzan instance. Changes a call makes
   * stay in that instance for any other code that holds the same reference.
   */
  final zzan a;

  /**
   * Stores the given reference as is, with no copy or check. Passing null is accepted here, but
   * the first field access inside a then throws NullPointerException.
   */
  t(zzan state)
  {
    this.a = state;
  }

  /**
   * Runs the entire network once, top to bottom, and returns nothing: its output is the set of
   * zzan fields left changed when it finishes. To read the steps, note that x ^ 0xFFFFFFFF flips
   * every bit of x, so y & (x ^ 0xFFFFFFFF) means y AND NOT x, keeping the bits set in y but clear
   * in x. For example, y 1101 and x 0110 give 1101 AND 1001, which is 1001.
   */
  @Override
  public void a(byte[] first, byte[] second)
  {
    // Reads zzabn and zzabp while both still hold their values from the start of the call. zzabn
    // is overwritten a few steps later, so this read must stay ahead of that assignment. In the
    // low four bits, zzabn 1100 and zzabp 1010 give 0110.
    this.a.zzabp = (this.a.zzabn ^ this.a.zzabp);
    // Keeps the bits of zzaes that the previous XOR left clear. Continuing the example with zzaes
    // 0111: the complement of 0110 ends in 1001, and 0111 AND 1001 is 0001.
    this.a.zzabp = (this.a.zzaes & (this.a.zzabp ^ 0xFFFFFFFF));
    this.a.zzabp ^= this.a.zzadu;
    // zzzp is updated in place here and is not assigned again in this method. Every later read of
    // zzzp therefore sees this new value, not the one the call began with. Moving any of those
    // reads above this step would change its result.
    this.a.zzzp = (this.a.zzabp ^ this.a.zzzp);
    // zzabp and zzadu take new values here without reading their old contents. Their earlier
    // values were already consumed by the steps above, so these slots can be reused for OR terms
    // of the updated zzzp.
    this.a.zzabp = (this.a.zzyz | this.a.zzzp);
    this.a.zzadu = (this.a.zzaav | this.a.zzzp);
    // zzabn is replaced only after the opening XOR has read its prior value. From this point on it
    // holds zzzp AND zzaav, and zzzc is built from that on the next step.
    this.a.zzabn = (this.a.zzzp & this.a.zzaav);
    this.a.zzzc = (this.a.zzzx & this.a.zzabn);
    // zzaej holds the XOR of zzaav and the new zzzp. The next several steps derive masks from it
    // together with zzzx, so it must be set before they run and before zzaej is reassigned further
    // down.
    this.a.zzaej = (this.a.zzaav ^ this.a.zzzp);
    // zzaeh becomes zzzx AND NOT zzaej and is then XORed with zzadu, which at this point still
    // holds zzaav OR zzzp. zzadu is rebuilt soon after, so zzaeh must read it first.
    this.a.zzaeh = (this.a.zzzx & (this.a.zzaej ^ 0xFFFFFFFF));
    this.a.zzaeh ^= this.a.zzadu;
    this.a.zzaag = (this.a.zzzx & this.a.zzaej);
    this.a.zzaag ^= this.a.zzaej;
    this.a.zzaeo = (this.a.zzzx & (this.a.zzaej ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzaej ^ this.a.zzzx);
    // zzaaq holds the bits of zzzx that are clear in the updated zzzp. For example, zzzx 1110 and
    // zzzp 0110 give 1000.
    this.a.zzaaq = (this.a.zzzx & (this.a.zzzp ^ 0xFFFFFFFF));
    this.a.zzafg = (this.a.zzzx & this.a.zzzp);
    this.a.zzafg ^= this.a.zzadu;
    // zzadu is rebuilt from zzzx AND zzzp, then XORed with zzabn. Its earlier value, zzaav OR
    // zzzp, has already been folded into zzaeh and zzafg above, which is why those steps come
    // first.
    this.a.zzadu = (this.a.zzzx & this.a.zzzp);
    this.a.zzadu ^= this.a.zzabn;
    this.a.zzabn = (this.a.zzzp & this.a.zzyz);
    this.a.zzafh = (this.a.zzaav & (this.a.zzzp ^ 0xFFFFFFFF));
    this.a.zzafi = (this.a.zzzx & (this.a.zzafh ^ 0xFFFFFFFF));
    this.a.zzafj = (this.a.zzafh | this.a.zzzp);
    this.a.zzafk = (this.a.zzzx & this.a.zzafj);
    this.a.zzafk ^= this.a.zzafh;
    // Unlike the slots around it that are overwritten outright, zzaeb keeps its prior bits and has
    // zzafj folded in by XOR. zzafj is then rebuilt on the next step, so this XOR has to come
    // before that.
    this.a.zzaeb ^= this.a.zzafj;
    this.a.zzafj = (this.a.zzzx & this.a.zzafj);
    this.a.zzafj ^= this.a.zzaej;
    // zzafh is recomputed from its own current value, zzaav AND NOT zzzp. The terms that needed
    // that value, zzafi and zzafj, have already been taken above.
    this.a.zzafh = (this.a.zzzx & (this.a.zzafh ^ 0xFFFFFFFF));
    this.a.zzaej = (this.a.zzzx & this.a.zzzp);
    this.a.zzaej ^= this.a.zzaav;
    this.a.zzafl = (this.a.zzzx & (this.a.zzzp ^ 0xFFFFFFFF));
    // zzafm is zzzp AND NOT zzaav. The next step keeps the bits of zzzp outside zzafm, which
    // equals zzzp AND zzaav. With zzzp 0110 and zzaav 0011: zzafm is 0110 AND 1100, giving 0100,
    // and zzafn is 0110 AND 1011, giving 0010, the same as 0110 AND 0011.
    this.a.zzafm = (this.a.zzzp & (this.a.zzaav ^ 0xFFFFFFFF));
    this.a.zzafn = (this.a.zzzp & (this.a.zzafm ^ 0xFFFFFFFF));
    this.a.zzafi = (this.a.zzafn ^ this.a.zzafi);
    // zzabr absorbs zzafn by XOR before zzafn is reassigned on the next step. Swapping these two
    // steps would fold a different term into zzabr.
    this.a.zzabr = (this.a.zzafn ^ this.a.zzabr);
    this.a.zzafn = (this.a.zzzx & (this.a.zzafm ^ 0xFFFFFFFF));
    this.a.zzafn ^= this.a.zzafm;
    this.a.zzafl ^= this.a.zzafm;
    this.a.zzafo = (this.a.zzzx & (this.a.zzafm ^ 0xFFFFFFFF));
    this.a.zzafo ^= this.a.zzzp;
    this.a.zzafp = (this.a.zzafm ^ this.a.zzzx);
    // A separate chain starts here. zzadz is updated in place with zzzi, and the terms derived
    // from it end up folded into zzacn and then into zzzv.
    this.a.zzadz = (this.a.zzzi ^ this.a.zzadz);
    this.a.zzafq = (this.a.zzadz & this.a.zzaed);
    this.a.zzafq ^= this.a.zzaau;
    // Masks zzzy by the complement of the intermediate term. With zzzy 1011 and the term 0011, the
    // result is 1011 AND 1100, which is 1000, before zzaey is XORed in.
    this.a.zzafq = (this.a.zzzy & (this.a.zzafq ^ 0xFFFFFFFF));
    this.a.zzafq ^= this.a.zzaey;
    // zzacn accumulates the chain's output. zzzv then takes the XOR of the new zzacn with its own
    // old value, so zzzv depends on everything derived from zzadz so far.
    this.a.zzacn ^= this.a.zzafq;
    this.a.zzzv = (this.a.zzacn ^ this.a.zzzv);
    this.a.zzada = (this.a.zzadz ^ this.a.zzada);
    this.a.zzada = (this.a.zzzy & (this.a.zzada ^ 0xFFFFFFFF));
    this.a.zzada ^= this.a.zzabj;
    // Clears from zzada every bit that is set in zzzq. zzzq still holds its value from the start
    // of the call, because it is updated only much later.
    this.a.zzada = (this.a.zzada & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzzj = (this.a.zzadz ^ this.a.zzzj);
    this.a.zzacj = (this.a.zzzj ^ this.a.zzacj);
    this.a.zzada ^= this.a.zzacj;
    this.a.zzabv = (this.a.zzada ^ this.a.zzabv);
    // zzyk is masked by the complement of zzadj, which clears each bit set in zzadj. For example,
    // zzyk 1011 with zzadj 0010 becomes 1011 AND 1101, which is 1001. zzadj here still holds its
    // starting value.
    this.a.zzyk = (this.a.zzyk & (this.a.zzadj ^ 0xFFFFFFFF));
    this.a.zzaex = (this.a.zzyk ^ this.a.zzaex);
    this.a.zzacp = (this.a.zzaex ^ this.a.zzacp);
    this.a.zzacp = (this.a.zzabh & (this.a.zzacp ^ 0xFFFFFFFF));
    this.a.zzacp ^= this.a.zzza;
    // zzaaa receives its first in-place update. The long run that follows uses this zzaaa as a
    // selector: each step keeps a field's bits either where zzaaa is set or where it is clear, so
    // no step in that run may move above this line.
    this.a.zzaaa = (this.a.zzacp ^ this.a.zzaaa);
    // zzacp is reused: its old value was just consumed by the zzaaa update, so it now holds the
    // XOR of zzaeg and the new zzaaa.
    this.a.zzacp = (this.a.zzaeg ^ this.a.zzaaa);
    this.a.zzabm = (this.a.zzaaa & (this.a.zzabm ^ 0xFFFFFFFF));
    this.a.zzadv = (this.a.zzaaa & this.a.zzadv);
    this.a.zzadv ^= this.a.zzaef;
    this.a.zzadv = (this.a.zzzk & (this.a.zzadv ^ 0xFFFFFFFF));
    this.a.zzaef = (this.a.zzaaa & (this.a.zzzs ^ 0xFFFFFFFF));
    this.a.zzaef ^= this.a.zzyx;
    this.a.zzaef = (this.a.zzzk & this.a.zzaef);
    this.a.zzyx = (this.a.zzaaa & this.a.zzaai);
    this.a.zzyx ^= this.a.zzaar;
    this.a.zzady = (this.a.zzaaa & this.a.zzady);
    this.a.zzady = (this.a.zzzk & this.a.zzady);
    this.a.zzady ^= this.a.zzabm;
    // ORing in zzade forces each bit set in zzade to 1 in zzady, whatever the steps before
    // produced there. zzade still holds its starting value; it is updated much further down.
    this.a.zzady |= this.a.zzade;
    this.a.zzabk = (this.a.zzaaa & this.a.zzabk);
    this.a.zzabk ^= this.a.zzads;
    this.a.zzzl = (this.a.zzaaa & this.a.zzzl);
    this.a.zzzl = (this.a.zzzk & (this.a.zzzl ^ 0xFFFFFFFF));
    this.a.zzaet = (this.a.zzaaa & (this.a.zzaet ^ 0xFFFFFFFF));
    this.a.zzaet ^= this.a.zzaeg;
    this.a.zzaet = (this.a.zzzk & (this.a.zzaet ^ 0xFFFFFFFF));
    this.a.zzaet ^= this.a.zzabk;
    this.a.zzaet |= this.a.zzade;
    this.a.zzaak = (this.a.zzaaa & (this.a.zzaak ^ 0xFFFFFFFF));
    this.a.zzaak ^= this.a.zzadr;
    // The partial terms zzaak and zzadv are combined into zzaet, which is then folded into zzyr.
    // zzyr keeps its old bits, so its new value depends both on its prior contents and on
    // everything derived from zzaaa above.
    this.a.zzadv ^= this.a.zzaak;
    this.a.zzaet ^= this.a.zzadv;
    this.a.zzyr = (this.a.zzaet ^ this.a.zzyr);
    // With zzyr and zzzv settled, these steps take the basic pairwise combinations of the two.
    // With zzyr 1100 and zzzv 1010: zzaet 0100, zzadv 1110, zzaak 0100, zzadr 1000 and zzabk 0010.
    // zzaak, the OR with zzzv's bits removed, equals zzaet, which is zzyr AND NOT zzzv.
    this.a.zzabn = (this.a.zzyr & (this.a.zzabn ^ 0xFFFFFFFF));
    this.a.zzaet = (this.a.zzyr & (this.a.zzzv ^ 0xFFFFFFFF));
    this.a.zzadv = (this.a.zzzv | this.a.zzyr);
    this.a.zzaak = (this.a.zzadv & (this.a.zzzv ^ 0xFFFFFFFF));
    this.a.zzadr = (this.a.zzyr & this.a.zzzv);
    this.a.zzabk = (this.a.zzzv & (this.a.zzyr ^ 0xFFFFFFFF));
    this.a.zzabl = (this.a.zzaaa & this.a.zzabl);
    this.a.zzabl ^= this.a.zzacm;
    this.a.zzaef ^= this.a.zzabl;
    // OR with zzade saturates zzaef in the bit positions set in zzade before zzacq is folded in.
    this.a.zzaef |= this.a.zzade;
    this.a.zzacq = (this.a.zzaaa & (this.a.zzacq ^ 0xFFFFFFFF));
    this.a.zzacq ^= this.a.zzacw;
    this.a.zzacq = (this.a.zzzk & this.a.zzacq);
    this.a.zzacq ^= this.a.zzyx;
    this.a.zzaef ^= this.a.zzacq;
    // zzaaf is updated in place. The next step uses the new zzaaf right away to clear bits from
    // zzabr, and later steps use it again as a mask.
    this.a.zzaaf ^= this.a.zzaef;
    this.a.zzabr = (this.a.zzaaf & (this.a.zzabr ^ 0xFFFFFFFF));
    this.a.zzaeu = (this.a.zzaaa & this.a.zzaeu);
    this.a.zzaeu ^= this.a.zzzt;
    this.a.zzaeu = (this.a.zzzk & this.a.zzaeu);
    this.a.zzaeu ^= this.a.zzacp;
    this.a.zzadw = (this.a.zzaaa & (this.a.zzadw ^ 0xFFFFFFFF));
    this.a.zzadw ^= this.a.zzacy;
    this.a.zzabf = (this.a.zzaaa & (this.a.zzabf ^ 0xFFFFFFFF));
    this.a.zzabf ^= this.a.zzabb;
    this.a.zzabf = (this.a.zzzk & (this.a.zzabf ^ 0xFFFFFFFF));
    this.a.zzabf ^= this.a.zzadw;
    this.a.zzabf = (this.a.zzabf & (this.a.zzade ^ 0xFFFFFFFF));
    this.a.zzabf ^= this.a.zzaeu;
    // zzaep absorbs zzabf by XOR and becomes a mask for many later steps. zzabf is then reused at
    // once to hold zzaep OR zzado.
    this.a.zzaep ^= this.a.zzabf;
    this.a.zzabf = (this.a.zzaep | this.a.zzado);
    this.a.zzyn = (this.a.zzyn & (this.a.zzaaa ^ 0xFFFFFFFF));
    this.a.zzyn ^= this.a.zzads;
    this.a.zzzl ^= this.a.zzyn;
    this.a.zzady ^= this.a.zzzl;
    // zzzf keeps its old bits and takes in the whole zzady chain built from zzaaa and zzzk.
    this.a.zzzf ^= this.a.zzady;
    // zzzd is first masked by the complement of zzyk, then used as a complement mask on zzacx.
    // zzacx still holds its starting value here, because it is updated much later in the method.
    this.a.zzzd = (this.a.zzzd & (this.a.zzyk ^ 0xFFFFFFFF));
    this.a.zzzd = (this.a.zzacx & (this.a.zzzd ^ 0xFFFFFFFF));
    this.a.zzzd ^= this.a.zzadl;
    this.a.zzadi ^= this.a.zzzd;
    // zzzw receives its first in-place update and drives the largest block that follows. Each read
    // of zzzw below uses this value until zzzw is updated a second time near the end.
    this.a.zzzw ^= this.a.zzadi;
    this.a.zzadi = (this.a.zzzw & (this.a.zzaay ^ 0xFFFFFFFF));
    this.a.zzadi ^= this.a.zzaab;
    // zzzd takes the bits of zzadi outside zzaam before the next step widens zzadi with zzaam by
    // OR. The order matters: after the OR, zzadi AND NOT zzaam would still give the same bits, but
    // zzzd must be read from the value before the OR.
    this.a.zzzd = (this.a.zzadi & (this.a.zzaam ^ 0xFFFFFFFF));
    this.a.zzadi |= this.a.zzaam;
    this.a.zzadl = (this.a.zzael ^ this.a.zzzw);
    this.a.zzady = (this.a.zzadl & (this.a.zzaam ^ 0xFFFFFFFF));
    this.a.zzacr ^= this.a.zzadl;
    this.a.zzzl = (this.a.zzadf ^ this.a.zzzw);
    this.a.zzzl = (this.a.zzzl & (this.a.zzaam ^ 0xFFFFFFFF));
    this.a.zzyn = (this.a.zzzw & this.a.zzaes);
    this.a.zzyn ^= this.a.zzaab;
    // zzabu is widened with zzzw by OR and then XORed with zzzb. This is one of several patterns
    // below where a field keeps its old bits, merges in zzzw, and is then corrected by XOR.
    this.a.zzabu |= this.a.zzzw;
    this.a.zzabu ^= this.a.zzzb;
    this.a.zzadx |= this.a.zzzw;
    this.a.zzadx ^= this.a.zzack;
    this.a.zzadx |= this.a.zzadm;
    this.a.zzack = (this.a.zzaap ^ this.a.zzzw);
    this.a.zzacg ^= this.a.zzack;
    this.a.zzack = (this.a.zzzw & (this.a.zzaes ^ 0xFFFFFFFF));
    this.a.zzack ^= this.a.zzael;
    this.a.zzabw |= this.a.zzzw;
    this.a.zzabw ^= this.a.zzacc;
    // zzzb is rebuilt from zzaba OR zzzw and then widened with zzadm. It is later XORed, masked by
    // zzaao and folded into zzzn.
    this.a.zzzb = (this.a.zzaba | this.a.zzzw);
    this.a.zzzb |= this.a.zzadm;
    this.a.zzads = (this.a.zzzw & this.a.zzaab);
    this.a.zzaeu = (this.a.zzads & (this.a.zzaam ^ 0xFFFFFFFF));
    this.a.zzadw = (this.a.zzzw & this.a.zzzo);
    this.a.zzadw ^= this.a.zzzo;
    this.a.zzady ^= this.a.zzadw;
    // zzadw is reused several times in this block. Here it holds zzzw AND NOT zzabx, corrected
    // with zzaab, and is folded into zzzd before being rebuilt further down.
    this.a.zzadw = (this.a.zzzw & (this.a.zzabx ^ 0xFFFFFFFF));
    this.a.zzadw ^= this.a.zzaab;
    this.a.zzzd ^= this.a.zzadw;
    this.a.zzzd |= this.a.zzabi;
    this.a.zzaea = (this.a.zzzw & this.a.zzaea);
    this.a.zzaea ^= this.a.zzadg;
    // Builds zzadw from the bits of zzadn that are clear in zzzw, then masks it in turn by the
    // complements of zzadm and zzaao. The result is folded into zzacs, which keeps its old bits.
    this.a.zzadw = (this.a.zzadn & (this.a.zzzw ^ 0xFFFFFFFF));
    this.a.zzadw ^= this.a.zzaby;
    this.a.zzadw = (this.a.zzadw & (this.a.zzadm ^ 0xFFFFFFFF));
    this.a.zzadw ^= this.a.zzact;
    this.a.zzadw = (this.a.zzaao & (this.a.zzadw ^ 0xFFFFFFFF));
    this.a.zzadw ^= this.a.zzacg;
    this.a.zzacs ^= this.a.zzadw;
    this.a.zzadw = (this.a.zzzw & this.a.zzzo);
    this.a.zzadw = (this.a.zzadw & (this.a.zzaam ^ 0xFFFFFFFF));
    this.a.zzacg = (this.a.zzzw & (this.a.zzzo ^ 0xFFFFFFFF));
    this.a.zzacg ^= this.a.zzaab;
    this.a.zzacg = (this.a.zzacg & (this.a.zzaam ^ 0xFFFFFFFF));
    this.a.zzacg ^= this.a.zzack;
    this.a.zzacg = (this.a.zzacg & (this.a.zzabi ^ 0xFFFFFFFF));
    this.a.zzacg ^= this.a.zzyn;
    // OR with zzaae saturates zzacg in the bit positions set in zzaae.
    this.a.zzacg |= this.a.zzaae;
    this.a.zzyn = (this.a.zzzw & this.a.zzadg);
    this.a.zzzb ^= this.a.zzyn;
    this.a.zzzb = (this.a.zzaao & this.a.zzzb);
    this.a.zzyn = (this.a.zzzw & (this.a.zzaes ^ 0xFFFFFFFF));
    this.a.zzyn ^= this.a.zzadt;
    this.a.zzack = (this.a.zzaam | this.a.zzyn);
    this.a.zzadw ^= this.a.zzyn;
    // zzaee merges zzzw by OR, is corrected with zzabt, has the zzadm bits cleared, and finally
    // takes zzabu by XOR. zzabu is rebuilt on the following step, so zzaee must read it first.
    this.a.zzaee |= this.a.zzzw;
    this.a.zzaee ^= this.a.zzabt;
    this.a.zzaee = (this.a.zzaee & (this.a.zzadm ^ 0xFFFFFFFF));
    this.a.zzaee ^= this.a.zzabu;
    this.a.zzabu = (this.a.zzzw & this.a.zzaes);
    this.a.zzabu ^= this.a.zzadt;
    // zzzl goes through alternating XOR and OR steps. Each OR, with zzabi and then zzaae, forces
    // the bits set in that mask to 1 before the next XOR can change them.
    this.a.zzzl ^= this.a.zzabu;
    this.a.zzzl |= this.a.zzabi;
    this.a.zzzl ^= this.a.zzady;
    this.a.zzzl |= this.a.zzaae;
    this.a.zzady = (this.a.zzzw & this.a.zzael);
    this.a.zzady ^= this.a.zzadt;
    this.a.zzaax = (this.a.zzzw & this.a.zzaax);
    this.a.zzaax ^= this.a.zzabc;
    this.a.zzadx ^= this.a.zzaax;
    this.a.zzaax = (this.a.zzzw & (this.a.zzadt ^ 0xFFFFFFFF));
    this.a.zzaax ^= this.a.zzael;
    this.a.zzaec ^= this.a.zzaax;
    this.a.zzaeu ^= this.a.zzaax;
    this.a.zzaeu = (this.a.zzaeu & (this.a.zzabi ^ 0xFFFFFFFF));
    // zzaap merges zzzw by OR and is then corrected and masked step by step. The finished term is
    // folded into zzaaj, after which zzaap is reused for a new value.
    this.a.zzaap |= this.a.zzzw;
    this.a.zzaap ^= this.a.zzabc;
    this.a.zzaap |= this.a.zzadm;
    this.a.zzaap ^= this.a.zzabw;
    this.a.zzaap = (this.a.zzaao & this.a.zzaap);
    this.a.zzaap ^= this.a.zzadx;
    this.a.zzaaj ^= this.a.zzaap;
    this.a.zzaap = (this.a.zzzw & this.a.zzzo);
    this.a.zzaap ^= this.a.zzabx;
    // zzabx is reused here: its prior value was consumed just above in building zzaap. It now
    // starts as zzaam AND NOT zzaap and ends as an OR with zzaae.
    this.a.zzabx = (this.a.zzaam & (this.a.zzaap ^ 0xFFFFFFFF));
    this.a.zzabx ^= this.a.zzaax;
    this.a.zzabx = (this.a.zzabx & (this.a.zzabi ^ 0xFFFFFFFF));
    this.a.zzabx ^= this.a.zzadw;
    this.a.zzabx |= this.a.zzaae;
    this.a.zzaap |= this.a.zzaam;
    this.a.zzaap ^= this.a.zzads;
    this.a.zzaap |= this.a.zzabi;
    this.a.zzaap ^= this.a.zzaec;
    this.a.zzaap = (this.a.zzaap & (this.a.zzaae ^ 0xFFFFFFFF));
    // zzaec is built from zzzw AND NOT zzaay, merged with zzaam and zzady, and passed through zzzd
    // and zzacg into zzyt. zzyt keeps its old bits and is used as a mask from here on.
    this.a.zzaec = (this.a.zzzw & (this.a.zzaay ^ 0xFFFFFFFF));
    this.a.zzaec |= this.a.zzaam;
    this.a.zzaec ^= this.a.zzady;
    this.a.zzzd ^= this.a.zzaec;
    this.a.zzacg ^= this.a.zzzd;
    this.a.zzyt ^= this.a.zzacg;
    this.a.zzacg = (this.a.zzyt ^ this.a.zzado);
    this.a.zzzd = (this.a.zzacg & (this.a.zzaav ^ 0xFFFFFFFF));
    // zzaec and zzads receive the same value, zzado AND NOT zzyt. Later steps modify them
    // differently, so they do not stay equal.
    this.a.zzaec = (this.a.zzado & (this.a.zzyt ^ 0xFFFFFFFF));
    this.a.zzady = (this.a.zzaec & this.a.zzaav);
    this.a.zzads = (this.a.zzado & (this.a.zzyt ^ 0xFFFFFFFF));
    // zzadw is zzado AND zzyt XORed with zzyt, which equals zzyt AND NOT zzado. With zzado 1100
    // and zzyt 1010: 1000 XOR 1010 is 0010, the same as 1010 AND 0011.
    this.a.zzadw = (this.a.zzado & this.a.zzyt);
    this.a.zzadw ^= this.a.zzyt;
    this.a.zzzd ^= this.a.zzadw;
    this.a.zzzd = (this.a.zzabv & (this.a.zzzd ^ 0xFFFFFFFF));
    // zzadn is rebuilt from its own value with zzzw's bits cleared. It is then corrected, widened
    // with zzadm, masked by zzaao and XORed with zzaee before being folded into zzaan.
    this.a.zzadn = (this.a.zzzw & (this.a.zzadn ^ 0xFFFFFFFF));
    this.a.zzadn ^= this.a.zzadg;
    this.a.zzadn |= this.a.zzadm;
    this.a.zzadn ^= this.a.zzaea;
    this.a.zzadn = (this.a.zzaao & (this.a.zzadn ^ 0xFFFFFFFF));
    this.a.zzadn ^= this.a.zzaee;
    this.a.zzaan ^= this.a.zzadn;
    // zzadu, set early in the method from zzzx and zzzp, is now masked by the new zzaan. This ties
    // the first block's terms to the later zzaan, so this step must follow the zzaan update.
    this.a.zzadu = (this.a.zzadu & this.a.zzaan);
    this.a.zzadu ^= this.a.zzaeh;
    this.a.zzadu = (this.a.zzaaf & (this.a.zzadu ^ 0xFFFFFFFF));
    this.a.zzafh = (this.a.zzaan | this.a.zzafh);
    this.a.zzafh ^= this.a.zzaeh;
    this.a.zzabr ^= this.a.zzafh;
    this.a.zzaaq = (this.a.zzaaq & (this.a.zzaan ^ 0xFFFFFFFF));
    this.a.zzaaq ^= this.a.zzaeb;
    this.a.zzaaq = (this.a.zzaaf & this.a.zzaaq);
    this.a.zzafh = (this.a.zzafi & this.a.zzaan);
    this.a.zzafh ^= this.a.zzaeo;
    this.a.zzadu ^= this.a.zzafh;
    this.a.zzadu = (this.a.zzabv & (this.a.zzadu ^ 0xFFFFFFFF));
    this.a.zzadu ^= this.a.zzabr;
    // zzabs keeps its old bits and takes in the result built from zzaan, zzaaf and zzabv. It is
    // used below as a mask on the terms derived from zzzi.
    this.a.zzabs ^= this.a.zzadu;
    this.a.zzadu = (this.a.zzaan & this.a.zzaeb);
    this.a.zzadu ^= this.a.zzaav;
    // zzafp, set early from zzafm and zzzx, is masked by the complement of zzaan and then by
    // zzaaf. After more steps it also takes zzaao by XOR and becomes a partner term for zzzg and
    // zzyy below.
    this.a.zzafp = (this.a.zzaan & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzafp ^= this.a.zzys;
    this.a.zzafp = (this.a.zzaaf & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzafm = (this.a.zzafm & this.a.zzaan);
    this.a.zzafm ^= this.a.zzafk;
    this.a.zzafm = (this.a.zzaaf & (this.a.zzafm ^ 0xFFFFFFFF));
    this.a.zzafm ^= this.a.zzadu;
    this.a.zzadu = (this.a.zzafl & this.a.zzaan);
    this.a.zzadu ^= this.a.zzafn;
    this.a.zzadu = (this.a.zzaaf & this.a.zzadu);
    this.a.zzafn = (this.a.zzaan | this.a.zzaav);
    this.a.zzafn ^= this.a.zzacb;
    this.a.zzafk = (this.a.zzaan & (this.a.zzacb ^ 0xFFFFFFFF));
    this.a.zzafk ^= this.a.zzaej;
    this.a.zzafk = (this.a.zzaaf & this.a.zzafk);
    this.a.zzafk ^= this.a.zzafn;
    this.a.zzafo = (this.a.zzafo & (this.a.zzaan ^ 0xFFFFFFFF));
    this.a.zzafo ^= this.a.zzaeb;
    this.a.zzafi = (this.a.zzaan & (this.a.zzafi ^ 0xFFFFFFFF));
    this.a.zzafi ^= this.a.zzaav;
    this.a.zzafp ^= this.a.zzafi;
    this.a.zzafp = (this.a.zzabv & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzafp ^= this.a.zzafk;
    this.a.zzafp ^= this.a.zzaao;
    this.a.zzafg = (this.a.zzaan & (this.a.zzafg ^ 0xFFFFFFFF));
    this.a.zzafg ^= this.a.zzacb;
    this.a.zzaaq ^= this.a.zzafg;
    this.a.zzzc = (this.a.zzzc & this.a.zzaan);
    this.a.zzzc ^= this.a.zzaag;
    this.a.zzadu ^= this.a.zzzc;
    this.a.zzadu = (this.a.zzabv & (this.a.zzadu ^ 0xFFFFFFFF));
    this.a.zzadu ^= this.a.zzafm;
    // zzyu keeps its old bits and absorbs the finished zzadu term, which is built from the first
    // block's zzzx and zzzp terms, the new zzaan, zzaaf and zzabv.
    this.a.zzyu ^= this.a.zzadu;
    this.a.zzafl = (this.a.zzafl & this.a.zzaan);
    this.a.zzafl ^= this.a.zzafj;
    this.a.zzafl = (this.a.zzaaf & (this.a.zzafl ^ 0xFFFFFFFF));
    this.a.zzafl ^= this.a.zzafo;
    this.a.zzafl = (this.a.zzabv & this.a.zzafl);
    this.a.zzafl ^= this.a.zzaaq;
    // zzade receives its in-place update. Reads of zzade above used its starting value; the reads
    // near the end, where zzade masks the zzzk terms, use this new one.
    this.a.zzade ^= this.a.zzafl;
    this.a.zzacc = (this.a.zzzw & (this.a.zzacc ^ 0xFFFFFFFF));
    this.a.zzacc ^= this.a.zzaba;
    this.a.zzacc = (this.a.zzacc & (this.a.zzadm ^ 0xFFFFFFFF));
    this.a.zzaba = (this.a.zzzw & (this.a.zzzo ^ 0xFFFFFFFF));
    this.a.zzaba ^= this.a.zzadt;
    this.a.zzaba = (this.a.zzaba & this.a.zzaam);
    this.a.zzaba ^= this.a.zzadl;
    this.a.zzadl = (this.a.zzzw & (this.a.zzaes ^ 0xFFFFFFFF));
    this.a.zzadl ^= this.a.zzadf;
    this.a.zzack ^= this.a.zzadl;
    this.a.zzaeu ^= this.a.zzack;
    this.a.zzaap ^= this.a.zzaeu;
    // zzadj receives its in-place update from the zzaap chain. The earlier mask on zzyk used the
    // starting zzadj; the steps after zzacx changes use this value.
    this.a.zzadj ^= this.a.zzaap;
    this.a.zzadf = (this.a.zzzw & this.a.zzadf);
    this.a.zzadf ^= this.a.zzzo;
    this.a.zzadf |= this.a.zzaam;
    this.a.zzadf ^= this.a.zzyn;
    this.a.zzadf = (this.a.zzadf & (this.a.zzabi ^ 0xFFFFFFFF));
    this.a.zzadf ^= this.a.zzaba;
    this.a.zzabx ^= this.a.zzadf;
    this.a.zzadb ^= this.a.zzabx;
    // zzadb, updated just above, is read at once twice: OR with zzzr into zzabx, and as a
    // complement mask on zzaei into zzadf.
    this.a.zzabx = (this.a.zzadb | this.a.zzzr);
    this.a.zzadf = (this.a.zzaei & (this.a.zzadb ^ 0xFFFFFFFF));
    this.a.zzaay = (this.a.zzzw & (this.a.zzaay ^ 0xFFFFFFFF));
    this.a.zzaay ^= this.a.zzadh;
    this.a.zzadi ^= this.a.zzaay;
    this.a.zzadi |= this.a.zzabi;
    this.a.zzadi ^= this.a.zzacr;
    this.a.zzzl ^= this.a.zzadi;
    // zzaat is updated in place once, from zzzl. The steps that follow take many combinations of
    // the new zzaat with zzyr, zzzv, zzzp and zzyz, several of which are later selected by zzzn.
    this.a.zzaat ^= this.a.zzzl;
    this.a.zzzl = (this.a.zzaat & (this.a.zzyr ^ 0xFFFFFFFF));
    this.a.zzadi = (this.a.zzaat & this.a.zzyr);
    this.a.zzadi ^= this.a.zzzv;
    this.a.zzacr = (this.a.zzaat & this.a.zzadr);
    // zzaay repeats zzaat AND zzyr, the same value as zzadi before its XOR, and then corrects it
    // with zzadv, so the two fields start from the same AND but end with different XOR terms.
    this.a.zzaay = (this.a.zzaat & this.a.zzyr);
    this.a.zzaay ^= this.a.zzadv;
    this.a.zzadh = (this.a.zzzp & (this.a.zzaat ^ 0xFFFFFFFF));
    this.a.zzaba = (this.a.zzaat & (this.a.zzyz ^ 0xFFFFFFFF));
    this.a.zzyn = (this.a.zzaat & this.a.zzabk);
    this.a.zzyn ^= this.a.zzadr;
    this.a.zzaap = (this.a.zzaat & (this.a.zzyr ^ 0xFFFFFFFF));
    this.a.zzaap ^= this.a.zzadr;
    this.a.zzaeu = (this.a.zzaat & (this.a.zzzv ^ 0xFFFFFFFF));
    this.a.zzaeu ^= this.a.zzadv;
    this.a.zzack = (this.a.zzaat ^ this.a.zzaak);
    // zzadl is zzaat OR zzzp. The next step removes zzzp's bits again, giving zzaat AND NOT zzzp.
    // With zzaat 1100 and zzzp 1010: OR 1110, then 1110 AND 0101 is 0100.
    this.a.zzadl = (this.a.zzaat | this.a.zzzp);
    this.a.zzadt = (this.a.zzadl & (this.a.zzzp ^ 0xFFFFFFFF));
    this.a.zzafl = (this.a.zzyz | this.a.zzadl);
    this.a.zzaaq = (this.a.zzadl & (this.a.zzyz ^ 0xFFFFFFFF));
    this.a.zzafo = (this.a.zzaat & this.a.zzzp);
    this.a.zzafj = (this.a.zzzp & (this.a.zzafo ^ 0xFFFFFFFF));
    this.a.zzadu = (this.a.zzafj & (this.a.zzyz ^ 0xFFFFFFFF));
    this.a.zzafm = (this.a.zzyz | this.a.zzafj);
    this.a.zzzc = (this.a.zzadv ^ this.a.zzaat);
    this.a.zzaag = (this.a.zzaat & this.a.zzyr);
    this.a.zzafg = (this.a.zzaat ^ this.a.zzzp);
    this.a.zzacb = (this.a.zzaat & (this.a.zzadr ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzyr ^ this.a.zzacb);
    this.a.zzaak = (this.a.zzaat & (this.a.zzaak ^ 0xFFFFFFFF));
    this.a.zzaak = (this.a.zzzv ^ this.a.zzaak);
    this.a.zzafk = (this.a.zzaat & this.a.zzabk);
    this.a.zzafk = (this.a.zzyr ^ this.a.zzafk);
    this.a.zzafi = (this.a.zzaat & (this.a.zzzp ^ 0xFFFFFFFF));
    this.a.zzafi = (this.a.zzafi & (this.a.zzyz ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzaat & this.a.zzaet);
    this.a.zzaeb = (this.a.zzadr ^ this.a.zzaeb);
    this.a.zzafn = (this.a.zzaat & this.a.zzyr);
    this.a.zzafn = (this.a.zzadr ^ this.a.zzafn);
    // zzadr is reused: its previous value, zzyr AND zzzv, was consumed in the steps above. It now
    // starts a chain through zzacc and zzzb that ends in the zzzn update.
    this.a.zzadr = (this.a.zzzw & (this.a.zzzo ^ 0xFFFFFFFF));
    this.a.zzadr = (this.a.zzact ^ this.a.zzadr);
    this.a.zzacc = (this.a.zzadr ^ this.a.zzacc);
    this.a.zzzb = (this.a.zzacc ^ this.a.zzzb);
    // zzzn is updated in place once. The block below uses it as a selector, mostly through AND NOT
    // with zzzn, and combines each result with a mask from zzaal and zzaad before folding terms
    // into zzym, zzaen, zzyo and zzzg.
    this.a.zzzn = (this.a.zzzb ^ this.a.zzzn);
    this.a.zzzb = (this.a.zzzn & (this.a.zzyr ^ 0xFFFFFFFF));
    this.a.zzzb = (this.a.zzadi ^ this.a.zzzb);
    this.a.zzafk = (this.a.zzafk & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzafk = (this.a.zzzc ^ this.a.zzafk);
    this.a.zzzc = (this.a.zzacr & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzzc = (this.a.zzzv ^ this.a.zzzc);
    // Clears from zzzc every bit set in zzaal. Several terms in this block are masked this way
    // before being combined, so zzaal's bits cannot survive in them.
    this.a.zzzc = (this.a.zzzc & (this.a.zzaal ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzaeb & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzaag ^ this.a.zzaeb);
    this.a.zzadv = (this.a.zzadv | this.a.zzzn);
    this.a.zzadv = (this.a.zzaay ^ this.a.zzadv);
    this.a.zzadv = (this.a.zzadv & (this.a.zzaal ^ 0xFFFFFFFF));
    this.a.zzaay = (this.a.zzafn & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzaay = (this.a.zzabk ^ this.a.zzaay);
    this.a.zzaay = (this.a.zzaay & (this.a.zzaal ^ 0xFFFFFFFF));
    this.a.zzabk = (this.a.zzaet & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzabk = (this.a.zzafn ^ this.a.zzabk);
    this.a.zzabk = (this.a.zzabk & (this.a.zzaal ^ 0xFFFFFFFF));
    this.a.zzabk = (this.a.zzaeb ^ this.a.zzabk);
    this.a.zzabk = (this.a.zzaad & (this.a.zzabk ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzzn & (this.a.zzyr ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzaet ^ this.a.zzaeb);
    this.a.zzaet = (this.a.zzyn & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzaet = (this.a.zzaak ^ this.a.zzaet);
    this.a.zzaay = (this.a.zzaet ^ this.a.zzaay);
    this.a.zzaay = (this.a.zzaad & (this.a.zzaay ^ 0xFFFFFFFF));
    this.a.zzaet = (this.a.zzzf & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzaak = (this.a.zzzn | this.a.zzack);
    this.a.zzaak = (this.a.zzaak & (this.a.zzaal ^ 0xFFFFFFFF));
    this.a.zzaeu = (this.a.zzaeu | this.a.zzzn);
    this.a.zzaeu = (this.a.zzaap ^ this.a.zzaeu);
    this.a.zzaeu = (this.a.zzaal | this.a.zzaeu);
    this.a.zzaeu = (this.a.zzzb ^ this.a.zzaeu);
    this.a.zzabk = (this.a.zzaeu ^ this.a.zzabk);
    // zzym keeps its old bits and absorbs the combined term assembled from zzaeu and the
    // zzaad-masked zzabk.
    this.a.zzym = (this.a.zzabk ^ this.a.zzym);
    this.a.zzabk = (this.a.zzzn & this.a.zzzl);
    this.a.zzabk = (this.a.zzabk & (this.a.zzaal ^ 0xFFFFFFFF));
    this.a.zzabk = (this.a.zzaeb ^ this.a.zzabk);
    this.a.zzabk = (this.a.zzaad & (this.a.zzabk ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzacb & (this.a.zzzn ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzadi ^ this.a.zzaeb);
    this.a.zzaak = (this.a.zzaeb ^ this.a.zzaak);
    this.a.zzaay = (this.a.zzaak ^ this.a.zzaay);
    // zzaen absorbs the combined zzaay term. It is used below as a partner with zzzq and zzabi.
    this.a.zzaen = (this.a.zzaay ^ this.a.zzaen);
    this.a.zzacr = (this.a.zzzn & (this.a.zzacr ^ 0xFFFFFFFF));
    this.a.zzacr = (this.a.zzacb ^ this.a.zzacr);
    this.a.zzzc = (this.a.zzacr ^ this.a.zzzc);
    this.a.zzack = (this.a.zzzn & (this.a.zzack ^ 0xFFFFFFFF));
    this.a.zzack = (this.a.zzadi ^ this.a.zzack);
    this.a.zzadv = (this.a.zzack ^ this.a.zzadv);
    this.a.zzadv = (this.a.zzaad & (this.a.zzadv ^ 0xFFFFFFFF));
    this.a.zzadv = (this.a.zzzc ^ this.a.zzadv);
    // zzyo absorbs the finished zzadv term. Later steps pair it with zzaai and zzzk.
    this.a.zzyo = (this.a.zzadv ^ this.a.zzyo);
    this.a.zzzl = (this.a.zzzn & this.a.zzzl);
    this.a.zzzl = (this.a.zzyn ^ this.a.zzzl);
    this.a.zzzl = (this.a.zzaal | this.a.zzzl);
    this.a.zzzl = (this.a.zzafk ^ this.a.zzzl);
    this.a.zzabk = (this.a.zzzl ^ this.a.zzabk);
    this.a.zzzg = (this.a.zzabk ^ this.a.zzzg);
    // Pairwise combinations of zzafp and zzzg. With zzafp 1100 and zzzg 1010: zzabk 1110, zzzl
    // 0110, zzafk 0100, zzyn 1110, zzadv 0010, zzzc 1000, zzack 1000. zzyn always equals zzabk and
    // zzzc always equals zzack, because (a AND NOT b) OR b is a OR b, and b AND NOT (b AND NOT a)
    // is a AND b.
    this.a.zzabk = (this.a.zzafp | this.a.zzzg);
    this.a.zzzl = (this.a.zzafp ^ this.a.zzzg);
    this.a.zzafk = (this.a.zzafp & (this.a.zzzg ^ 0xFFFFFFFF));
    this.a.zzyn = (this.a.zzafk | this.a.zzzg);
    this.a.zzadv = (this.a.zzzg & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzzc = (this.a.zzzg & (this.a.zzadv ^ 0xFFFFFFFF));
    this.a.zzack = (this.a.zzzg & this.a.zzafp);
    // zzabd and zzacu are reused here and pass through zzacx, still the starting value, into zzaci
    // and then zzaac. zzaac is updated in place and used as a source for the zzadm and zzadc terms
    // that follow.
    this.a.zzabd = (this.a.zzyk ^ this.a.zzabd);
    this.a.zzacu = (this.a.zzabd ^ this.a.zzacu);
    this.a.zzacu = (this.a.zzacx & (this.a.zzacu ^ 0xFFFFFFFF));
    this.a.zzacu = (this.a.zzaca ^ this.a.zzacu);
    this.a.zzaci = (this.a.zzacu ^ this.a.zzaci);
    this.a.zzaac = (this.a.zzaci ^ this.a.zzaac);
    this.a.zzaci = (this.a.zzaac & (this.a.zzadm ^ 0xFFFFFFFF));
    // zzacu and zzaci receive the same value, zzaac AND NOT zzadm with zzadc's bits cleared. Each
    // is modified differently afterwards.
    this.a.zzacu = (this.a.zzaci & (this.a.zzadc ^ 0xFFFFFFFF));
    this.a.zzaci = (this.a.zzaci & (this.a.zzadc ^ 0xFFFFFFFF));
    this.a.zzaca = (this.a.zzadm | this.a.zzaac);
    this.a.zzabd = (this.a.zzadc | this.a.zzaca);
    this.a.zzabd = (this.a.zzaca ^ this.a.zzabd);
    this.a.zzabo = (this.a.zzabd ^ this.a.zzabo);
    // OR with zzzu forces the bits set in zzzu into zzabo. The same pattern is applied below to
    // zzach, zzabe, zzacb and zzaer, each ORed with zzzu after its XOR step.
    this.a.zzabo = (this.a.zzzu | this.a.zzabo);
    this.a.zzabd = (this.a.zzaca & (this.a.zzadm ^ 0xFFFFFFFF));
    this.a.zzabd = (this.a.zzadc | this.a.zzabd);
    this.a.zzaci = (this.a.zzaca ^ this.a.zzaci);
    this.a.zzaci = (this.a.zzaao & (this.a.zzaci ^ 0xFFFFFFFF));
    this.a.zzaci = (this.a.zzadm ^ this.a.zzaci);
    this.a.zzaeq = (this.a.zzaci ^ this.a.zzaeq);
    this.a.zzaeq = (this.a.zzaco | this.a.zzaeq);
    this.a.zzaci = (this.a.zzadm & (this.a.zzaac ^ 0xFFFFFFFF));
    this.a.zzacf = (this.a.zzaci ^ this.a.zzacf);
    this.a.zzacf = (this.a.zzaao & this.a.zzacf);
    this.a.zzabo = (this.a.zzacf ^ this.a.zzabo);
    this.a.zzabo = (this.a.zzabo & (this.a.zzaco ^ 0xFFFFFFFF));
    this.a.zzacf = (this.a.zzaci & (this.a.zzadc ^ 0xFFFFFFFF));
    this.a.zzacf = (this.a.zzacf & (this.a.zzaao ^ 0xFFFFFFFF));
    this.a.zzacf = (this.a.zzzu | this.a.zzacf);
    this.a.zzaci = (this.a.zzaci & (this.a.zzadc ^ 0xFFFFFFFF));
    this.a.zzaci = (this.a.zzaca ^ this.a.zzaci);
    this.a.zzach = (this.a.zzaci ^ this.a.zzach);
    this.a.zzach = (this.a.zzzu | this.a.zzach);
    // zzaci is reused for zzaac XOR zzadm, and zzyk is rebuilt from it, so zzyk's earlier value
    // from the zzadj mask is no longer available after this step.
    this.a.zzaci = (this.a.zzaac ^ this.a.zzadm);
    this.a.zzyk = (this.a.zzadc | this.a.zzaci);
    this.a.zzyk = (this.a.zzaca ^ this.a.zzyk);
    this.a.zzadi = (this.a.zzaao & (this.a.zzyk ^ 0xFFFFFFFF));
    this.a.zzacu = (this.a.zzaci ^ this.a.zzacu);
    this.a.zzacu = (this.a.zzaao | this.a.zzacu);
    this.a.zzacr = (this.a.zzaac & this.a.zzadm);
    this.a.zzabe = (this.a.zzacr ^ this.a.zzabe);
    this.a.zzabe = (this.a.zzzu | this.a.zzabe);
    this.a.zzacb = (this.a.zzacr & (this.a.zzadc ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzaca ^ this.a.zzacb);
    this.a.zzacb = (this.a.zzzu | this.a.zzacb);
    this.a.zzaay = (this.a.zzadc | this.a.zzacr);
    this.a.zzaay = (this.a.zzacr ^ this.a.zzaay);
    this.a.zzaer = (this.a.zzaay ^ this.a.zzaer);
    this.a.zzaer = (this.a.zzzu | this.a.zzaer);
    this.a.zzaay = (this.a.zzacr & this.a.zzaao);
    this.a.zzaak = (this.a.zzadc | this.a.zzacr);
    this.a.zzaak = (this.a.zzaci ^ this.a.zzaak);
    this.a.zzaay = (this.a.zzaak ^ this.a.zzaay);
    this.a.zzacf = (this.a.zzaay ^ this.a.zzacf);
    this.a.zzaay = (this.a.zzadm & (this.a.zzacr ^ 0xFFFFFFFF));
    this.a.zzaak = (this.a.zzadc | this.a.zzaay);
    this.a.zzaak = (this.a.zzaao & (this.a.zzaak ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzadc | this.a.zzaay);
    this.a.zzaeb = (this.a.zzaca ^ this.a.zzaeb);
    this.a.zzaak = (this.a.zzaeb ^ this.a.zzaak);
    this.a.zzacb = (this.a.zzaak ^ this.a.zzacb);
    this.a.zzacb = (this.a.zzacb & (this.a.zzaco ^ 0xFFFFFFFF));
    this.a.zzabd = (this.a.zzaay ^ this.a.zzabd);
    this.a.zzaek = (this.a.zzabd ^ this.a.zzaek);
    this.a.zzabe = (this.a.zzaek ^ this.a.zzabe);
    this.a.zzaeq = (this.a.zzabe ^ this.a.zzaeq);
    // zzzh is updated in place once, from the zzaeq chain. The steps that follow combine it with
    // zzafo, zzafg, zzadl and zzaat, derived earlier from zzaat and zzzp, and feed the results
    // into zzzq, zzaai and zzaam.
    this.a.zzzh = (this.a.zzaeq ^ this.a.zzzh);
    this.a.zzaeq = (this.a.zzadt ^ this.a.zzzh);
    this.a.zzabe = (this.a.zzyz | this.a.zzaeq);
    this.a.zzaek = (this.a.zzaeq & this.a.zzyz);
    this.a.zzaek = (this.a.zzaeq ^ this.a.zzaek);
    this.a.zzaek = (this.a.zzyr & (this.a.zzaek ^ 0xFFFFFFFF));
    this.a.zzaeq = (this.a.zzzh & (this.a.zzafo ^ 0xFFFFFFFF));
    this.a.zzaeq = (this.a.zzadl ^ this.a.zzaeq);
    this.a.zzaba = (this.a.zzaeq ^ this.a.zzaba);
    this.a.zzaba = (this.a.zzyr & (this.a.zzaba ^ 0xFFFFFFFF));
    this.a.zzaay = (this.a.zzzh & this.a.zzafg);
    this.a.zzaay = (this.a.zzadl ^ this.a.zzaay);
    this.a.zzaay = (this.a.zzyz | this.a.zzaay);
    this.a.zzaak = (this.a.zzzh & (this.a.zzadl ^ 0xFFFFFFFF));
    this.a.zzaak = (this.a.zzadh ^ this.a.zzaak);
    this.a.zzabe = (this.a.zzaak ^ this.a.zzabe);
    this.a.zzabe = (this.a.zzyr & (this.a.zzabe ^ 0xFFFFFFFF));
    this.a.zzaak = (this.a.zzzh & this.a.zzaat);
    this.a.zzaay = (this.a.zzaak ^ this.a.zzaay);
    this.a.zzabe = (this.a.zzaay ^ this.a.zzabe);
    this.a.zzabe = (this.a.zzzx & this.a.zzabe);
    this.a.zzaay = (this.a.zzzh & (this.a.zzafo ^ 0xFFFFFFFF));
    this.a.zzaay = (this.a.zzadh ^ this.a.zzaay);
    this.a.zzafi = (this.a.zzaay ^ this.a.zzafi);
    this.a.zzaba = (this.a.zzafi ^ this.a.zzaba);
    this.a.zzaba = (this.a.zzzx & this.a.zzaba);
    this.a.zzafi = (this.a.zzzh & this.a.zzaat);
    this.a.zzafi = (this.a.zzzp ^ this.a.zzafi);
    this.a.zzadu = (this.a.zzafi ^ this.a.zzadu);
    this.a.zzadu = (this.a.zzyr & this.a.zzadu);
    this.a.zzafi = (this.a.zzzh & (this.a.zzadl ^ 0xFFFFFFFF));
    this.a.zzafi = (this.a.zzadt ^ this.a.zzafi);
    this.a.zzadu = (this.a.zzafi ^ this.a.zzadu);
    this.a.zzadu = (this.a.zzzx & (this.a.zzadu ^ 0xFFFFFFFF));
    this.a.zzafg = (this.a.zzzh & (this.a.zzafg ^ 0xFFFFFFFF));
    this.a.zzafg = (this.a.zzafo ^ this.a.zzafg);
    this.a.zzaaq = (this.a.zzafg ^ this.a.zzaaq);
    this.a.zzafg = (this.a.zzzh & this.a.zzadl);
    this.a.zzafg = (this.a.zzafj ^ this.a.zzafg);
    this.a.zzafm = (this.a.zzafg ^ this.a.zzafm);
    this.a.zzafm = (this.a.zzyr & this.a.zzafm);
    this.a.zzabp = (this.a.zzafg ^ this.a.zzabp);
    this.a.zzabn = (this.a.zzabp ^ this.a.zzabn);
    this.a.zzadu = (this.a.zzabn ^ this.a.zzadu);
    // zzadu is XORed with zzadc, which still holds the value it was given in the zzaac block
    // above.
    this.a.zzadu = (this.a.zzadu ^ this.a.zzadc);
    this.a.zzabn = (this.a.zzzh & this.a.zzaat);
    this.a.zzabn = (this.a.zzaat ^ this.a.zzabn);
    this.a.zzabn = (this.a.zzabn & this.a.zzyz);
    this.a.zzabn = (this.a.zzyr & (this.a.zzabn ^ 0xFFFFFFFF));
    this.a.zzabn = (this.a.zzaaq ^ this.a.zzabn);
    this.a.zzaaq = (this.a.zzzh & (this.a.zzadl ^ 0xFFFFFFFF));
    this.a.zzaaq = (this.a.zzadl ^ this.a.zzaaq);
    this.a.zzafl = (this.a.zzaaq ^ this.a.zzafl);
    this.a.zzafl = (this.a.zzyr & this.a.zzafl);
    this.a.zzafl = (this.a.zzzx & (this.a.zzafl ^ 0xFFFFFFFF));
    this.a.zzafl = (this.a.zzabn ^ this.a.zzafl);
    // zzzq is updated in place once. Its only earlier read used the starting value. From here zzzq
    // is paired repeatedly with zzaen, zzabi, zzzi and zzzy.
    this.a.zzzq = (this.a.zzafl ^ this.a.zzzq);
    // zzafl, zzabn and zzaaq all receive the same value, zzzq AND NOT zzaen. Each is then modified
    // by different later steps.
    this.a.zzafl = (this.a.zzzq & (this.a.zzaen ^ 0xFFFFFFFF));
    this.a.zzabn = (this.a.zzzq & (this.a.zzaen ^ 0xFFFFFFFF));
    this.a.zzaaq = (this.a.zzzq & (this.a.zzaen ^ 0xFFFFFFFF));
    // zzadl is zzaen OR zzzq XORed with zzzq, which is zzaen AND NOT zzzq. With zzaen 1100 and
    // zzzq 1010: 1110 XOR 1010 is 0100.
    this.a.zzadl = (this.a.zzaen | this.a.zzzq);
    this.a.zzadl = (this.a.zzzq ^ this.a.zzadl);
    this.a.zzabp = (this.a.zzaen | this.a.zzzq);
    this.a.zzafg = (this.a.zzzh & (this.a.zzaat ^ 0xFFFFFFFF));
    this.a.zzafg = (this.a.zzadt ^ this.a.zzafg);
    this.a.zzadt = (this.a.zzafg ^ this.a.zzyz);
    this.a.zzafm = (this.a.zzadt ^ this.a.zzafm);
    this.a.zzaba = (this.a.zzafm ^ this.a.zzaba);
    // zzaai absorbs the zzaba term, and the following steps take its pairwise combinations with
    // zzyo: OR, AND, XOR and the two AND NOT forms. zzafo, zzyo AND NOT zzafj, simplifies to zzyo
    // AND zzaai.
    this.a.zzaai = (this.a.zzaba ^ this.a.zzaai);
    this.a.zzaba = (this.a.zzyo | this.a.zzaai);
    this.a.zzafm = (this.a.zzaai & this.a.zzyo);
    this.a.zzadt = (this.a.zzaai ^ this.a.zzyo);
    this.a.zzafj = (this.a.zzyo & (this.a.zzaai ^ 0xFFFFFFFF));
    this.a.zzafo = (this.a.zzyo & (this.a.zzafj ^ 0xFFFFFFFF));
    this.a.zzafi = (this.a.zzaai & (this.a.zzyo ^ 0xFFFFFFFF));
    this.a.zzaay = (this.a.zzyo | this.a.zzafi);
    this.a.zzafg = (this.a.zzyz | this.a.zzafg);
    this.a.zzafg = (this.a.zzaeq ^ this.a.zzafg);
    this.a.zzaek = (this.a.zzafg ^ this.a.zzaek);
    this.a.zzabe = (this.a.zzaek ^ this.a.zzabe);
    // zzaam absorbs the zzabe term. Earlier reads of zzaam used its starting value; it is not read
    // again in this method.
    this.a.zzaam = (this.a.zzabe ^ this.a.zzaam);
    this.a.zzabd = (this.a.zzaao | this.a.zzabd);
    this.a.zzabd = (this.a.zzyk ^ this.a.zzabd);
    this.a.zzabd = (this.a.zzabd & (this.a.zzzu ^ 0xFFFFFFFF));
    this.a.zzacr = (this.a.zzaao | this.a.zzacr);
    this.a.zzaer = (this.a.zzacr ^ this.a.zzaer);
    this.a.zzaer = (this.a.zzaco | this.a.zzaer);
    this.a.zzaer = (this.a.zzacf ^ this.a.zzaer);
    // zzacx is updated in place once. The reads of zzacx above saw its starting value; from here
    // it is paired with zzado, zzyv, zzaep, zzzz and zzadj in the long run that follows.
    this.a.zzacx = (this.a.zzaer ^ this.a.zzacx);
    this.a.zzaer = (this.a.zzacx & (this.a.zzado ^ 0xFFFFFFFF));
    this.a.zzacf = (this.a.zzaer & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzacf = (this.a.zzacx ^ this.a.zzacf);
    this.a.zzacr = (this.a.zzaep | this.a.zzacf);
    this.a.zzacr = (this.a.zzacx ^ this.a.zzacr);
    this.a.zzacr = (this.a.zzzz | this.a.zzacr);
    // zzaao and zzyk receive the same value, zzaer AND NOT zzaep. They are modified differently
    // afterwards.
    this.a.zzaao = (this.a.zzaer & (this.a.zzaep ^ 0xFFFFFFFF));
    this.a.zzyk = (this.a.zzaer & (this.a.zzaep ^ 0xFFFFFFFF));
    this.a.zzaem = (this.a.zzacx & (this.a.zzaem ^ 0xFFFFFFFF));
    this.a.zzaem = (this.a.zzyl ^ this.a.zzaem);
    this.a.zzyl = (this.a.zzadj & this.a.zzaem);
    this.a.zzabe = (this.a.zzacx | this.a.zzaaz);
    this.a.zzabe = (this.a.zzabe & (this.a.zzadj ^ 0xFFFFFFFF));
    this.a.zzabe = (this.a.zzaem ^ this.a.zzabe);
    this.a.zzaem = (this.a.zzado & (this.a.zzacx ^ 0xFFFFFFFF));
    this.a.zzaek = (this.a.zzaem & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzafg = (this.a.zzaek & (this.a.zzaep ^ 0xFFFFFFFF));
    this.a.zzaek = (this.a.zzaep | this.a.zzaek);
    this.a.zzadk = (this.a.zzacx | this.a.zzadk);
    this.a.zzadk = (this.a.zzaaw ^ this.a.zzadk);
    this.a.zzyl = (this.a.zzadk ^ this.a.zzyl);
    this.a.zzadk = (this.a.zzado | this.a.zzacx);
    this.a.zzaeq = (this.a.zzyv | this.a.zzadk);
    this.a.zzadh = (this.a.zzaep | this.a.zzadk);
    this.a.zzadh = (this.a.zzadk ^ this.a.zzadh);
    this.a.zzaak = (this.a.zzadk & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzaak = (this.a.zzado ^ this.a.zzaak);
    this.a.zzyk = (this.a.zzaak ^ this.a.zzyk);
    this.a.zzyk = (this.a.zzzz | this.a.zzyk);
    // zzaak, zzaeb and zzzb all receive zzadk AND NOT zzyv, the same value as zzaak two steps
    // earlier, then each is combined with a different term.
    this.a.zzaak = (this.a.zzadk & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzadk & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzaca = (this.a.zzadk & (this.a.zzacx ^ 0xFFFFFFFF));
    this.a.zzaeu = (this.a.zzyv | this.a.zzaca);
    this.a.zzaeu = (this.a.zzaer ^ this.a.zzaeu);
    this.a.zzzb = (this.a.zzadk & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzzb = (this.a.zzaep | this.a.zzzb);
    this.a.zzaew = (this.a.zzacx & this.a.zzaew);
    this.a.zzaew = (this.a.zzadj & (this.a.zzaew ^ 0xFFFFFFFF));
    this.a.zzaap = (this.a.zzado & this.a.zzacx);
    this.a.zzafn = (this.a.zzaap & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzafn = (this.a.zzacx ^ this.a.zzafn);
    this.a.zzaag = (this.a.zzaep | this.a.zzafn);
    this.a.zzafn = (this.a.zzafn & this.a.zzaep);
    this.a.zzafn = (this.a.zzacx ^ this.a.zzafn);
    this.a.zzafn = (this.a.zzzz | this.a.zzafn);
    this.a.zzacc = (this.a.zzacx & (this.a.zzaap ^ 0xFFFFFFFF));
    this.a.zzadr = (this.a.zzyv | this.a.zzacc);
    this.a.zzadr = (this.a.zzadk ^ this.a.zzadr);
    this.a.zzaek = (this.a.zzadr ^ this.a.zzaek);
    this.a.zzacr = (this.a.zzaek ^ this.a.zzacr);
    this.a.zzaeb = (this.a.zzacc ^ this.a.zzaeb);
    this.a.zzabf = (this.a.zzaeb ^ this.a.zzabf);
    this.a.zzabf = (this.a.zzabf & (this.a.zzzz ^ 0xFFFFFFFF));
    this.a.zzabf = (this.a.zzadh ^ this.a.zzabf);
    this.a.zzabf = (this.a.zzacs & (this.a.zzabf ^ 0xFFFFFFFF));
    this.a.zzafg = (this.a.zzaap ^ this.a.zzafg);
    this.a.zzadh = (this.a.zzaap & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzadh = (this.a.zzaem ^ this.a.zzadh);
    this.a.zzaem = (this.a.zzyv | this.a.zzacx);
    this.a.zzaem = (this.a.zzadk ^ this.a.zzaem);
    this.a.zzaem = (this.a.zzaep & (this.a.zzaem ^ 0xFFFFFFFF));
    this.a.zzaem = (this.a.zzacx ^ this.a.zzaem);
    this.a.zzaem = (this.a.zzaem & (this.a.zzzz ^ 0xFFFFFFFF));
    this.a.zzyq = (this.a.zzyq & (this.a.zzacx ^ 0xFFFFFFFF));
    this.a.zzabg = (this.a.zzacx & this.a.zzabg);
    this.a.zzabg = (this.a.zzace ^ this.a.zzabg);
    this.a.zzabg = (this.a.zzadj & this.a.zzabg);
    this.a.zzabg = (this.a.zzafe ^ this.a.zzabg);
    this.a.zzabg = (this.a.zzaep | this.a.zzabg);
    this.a.zzabg = (this.a.zzyl ^ this.a.zzabg);
    // zzaaa receives its second in-place update, here from zzabg. Every read of zzaaa below this
    // point, including the masks on the zzzk terms near the end, sees the value after both
    // updates.
    this.a.zzaaa = (this.a.zzabg ^ this.a.zzaaa);
    this.a.zzabg = (this.a.zzaaa & (this.a.zzafo ^ 0xFFFFFFFF));
    this.a.zzabg = (this.a.zzaai ^ this.a.zzabg);
    this.a.zzabg = (this.a.zzade | this.a.zzabg);
    this.a.zzyl = (this.a.zzaaa & (this.a.zzafi ^ 0xFFFFFFFF));
    this.a.zzafe = (this.a.zzado ^ this.a.zzacx);
    this.a.zzace = (this.a.zzafe & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzace = (this.a.zzaap ^ this.a.zzace);
    this.a.zzaag = (this.a.zzace ^ this.a.zzaag);
    this.a.zzafn = (this.a.zzaag ^ this.a.zzafn);
    this.a.zzaeq = (this.a.zzafe ^ this.a.zzaeq);
    this.a.zzzb = (this.a.zzaeq ^ this.a.zzzb);
    this.a.zzyk = (this.a.zzzb ^ this.a.zzyk);
    this.a.zzabf = (this.a.zzyk ^ this.a.zzabf);
    // zzyy absorbs the zzabf term. The steps that follow mask the zzafp and zzzg combinations from
    // above with zzyy, with its complement, or both.
    this.a.zzyy = (this.a.zzabf ^ this.a.zzyy);
    this.a.zzabf = (this.a.zzyy & this.a.zzafp);
    this.a.zzabf = (this.a.zzafp ^ this.a.zzabf);
    this.a.zzyk = (this.a.zzabk ^ this.a.zzyy);
    this.a.zzzb = (this.a.zzyy & this.a.zzafp);
    this.a.zzzb = (this.a.zzzg ^ this.a.zzzb);
    this.a.zzaeq = (this.a.zzyy & this.a.zzadv);
    this.a.zzaag = (this.a.zzyy & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzaag = (this.a.zzafp ^ this.a.zzaag);
    this.a.zzace = (this.a.zzyy & this.a.zzzg);
    this.a.zzace = (this.a.zzadv ^ this.a.zzace);
    this.a.zzaap = (this.a.zzyy & this.a.zzafk);
    this.a.zzaap = (this.a.zzyn ^ this.a.zzaap);
    this.a.zzyn = (this.a.zzyy & this.a.zzyn);
    this.a.zzyn = (this.a.zzack ^ this.a.zzyn);
    this.a.zzadk = (this.a.zzyy & (this.a.zzzl ^ 0xFFFFFFFF));
    this.a.zzadk = (this.a.zzadv ^ this.a.zzadk);
    this.a.zzaeb = (this.a.zzyy & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzaeb = (this.a.zzzg ^ this.a.zzaeb);
    this.a.zzacc = (this.a.zzyy & (this.a.zzafp ^ 0xFFFFFFFF));
    this.a.zzacc = (this.a.zzafk ^ this.a.zzacc);
    this.a.zzaek = (this.a.zzyy & this.a.zzzl);
    this.a.zzaek = (this.a.zzzl ^ this.a.zzaek);
    this.a.zzadr = (this.a.zzyy & (this.a.zzabk ^ 0xFFFFFFFF));
    this.a.zzadr = (this.a.zzack ^ this.a.zzadr);
    this.a.zzack = (this.a.zzyy & this.a.zzafp);
    this.a.zzack = (this.a.zzafk ^ this.a.zzack);
    this.a.zzafk = (this.a.zzafe & (this.a.zzyv ^ 0xFFFFFFFF));
    this.a.zzafk = (this.a.zzaer ^ this.a.zzafk);
    this.a.zzaao = (this.a.zzafk ^ this.a.zzaao);
    this.a.zzaao = (this.a.zzaao & (this.a.zzzz ^ 0xFFFFFFFF));
    this.a.zzaao = (this.a.zzacs & (this.a.zzaao ^ 0xFFFFFFFF));
    this.a.zzafk = (this.a.zzaep | this.a.zzafe);
    this.a.zzafk = (this.a.zzacf ^ this.a.zzafk);
    this.a.zzafk = (this.a.zzafk & (this.a.zzzz ^ 0xFFFFFFFF));
    this.a.zzafk = (this.a.zzafg ^ this.a.zzafk);
    this.a.zzafk = (this.a.zzacs & this.a.zzafk);
    this.a.zzafk = (this.a.zzacr ^ this.a.zzafk);
    // zzacl keeps its old bits and absorbs the zzafk term, which combines zzacf, zzafg, zzacs and
    // zzacr.
    this.a.zzacl = (this.a.zzafk ^ this.a.zzacl);
    this.a.zzaak = (this.a.zzafe ^ this.a.zzaak);
    this.a.zzaak = (this.a.zzaep | this.a.zzaak);
    this.a.zzaak = (this.a.zzaeu ^ this.a.zzaak);
    this.a.zzaem = (this.a.zzaak ^ this.a.zzaem);
    this.a.zzaao = (this.a.zzaem ^ this.a.zzaao);
    // zzzu absorbs the zzaao term. The earlier ORs with zzzu used its previous value; it is not
    // read again here.
    this.a.zzzu = (this.a.zzaao ^ this.a.zzzu);
    this.a.zzafa = (this.a.zzafa & (this.a.zzacx ^ 0xFFFFFFFF));
    this.a.zzabz = (this.a.zzacx & this.a.zzabz);
    this.a.zzabz = (this.a.zzadj & this.a.zzabz);
    this.a.zzacz = (this.a.zzacx & (this.a.zzacz ^ 0xFFFFFFFF));
    this.a.zzacz = (this.a.zzaff ^ this.a.zzacz);
    this.a.zzacz = (this.a.zzadj & this.a.zzacz);
    this.a.zzacz = (this.a.zzyq ^ this.a.zzacz);
    this.a.zzacz = (this.a.zzaep | this.a.zzacz);
    this.a.zzafb = (this.a.zzacx & this.a.zzafb);
    this.a.zzafb = (this.a.zzacd ^ this.a.zzafb);
    this.a.zzafb = (this.a.zzadj & this.a.zzafb);
    this.a.zzafb = (this.a.zzafa ^ this.a.zzafb);
    this.a.zzafb = (this.a.zzaep | this.a.zzafb);
    this.a.zzafb = (this.a.zzabe ^ this.a.zzafb);
    // zzzw receives its second in-place update, from the zzafb chain built on zzacx and zzadj.
    this.a.zzzw = (this.a.zzafb ^ this.a.zzzw);
    this.a.zzafb = (this.a.zzaep | this.a.zzacx);
    this.a.zzafb = (this.a.zzadh ^ this.a.zzafb);
    this.a.zzafb = (this.a.zzzz | this.a.zzafb);
    this.a.zzafc = (this.a.zzacx & (this.a.zzafc ^ 0xFFFFFFFF));
    this.a.zzafc = (this.a.zzaas ^ this.a.zzafc);
    this.a.zzaas = (this.a.zzyv | this.a.zzacx);
    this.a.zzaas = (this.a.zzaep | this.a.zzaas);
    this.a.zzaas = (this.a.zzaca ^ this.a.zzaas);
    this.a.zzafb = (this.a.zzaas ^ this.a.zzafb);
    this.a.zzafb = (this.a.zzacs & (this.a.zzafb ^ 0xFFFFFFFF));
    this.a.zzafb = (this.a.zzafn ^ this.a.zzafb);
    // zzabi is updated in place once. The earlier masks with zzabi used its starting value. The
    // steps that follow take its combinations with zzzq and zzaen.
    this.a.zzabi = (this.a.zzafb ^ this.a.zzabi);
    this.a.zzafb = (this.a.zzzq | this.a.zzabi);
    this.a.zzafn = (this.a.zzaen | this.a.zzafb);
    this.a.zzafb = (this.a.zzaen | this.a.zzafb);
    this.a.zzafb = (this.a.zzabi ^ this.a.zzafb);
    this.a.zzaas = (this.a.zzabi ^ this.a.zzzq);
    this.a.zzaca = (this.a.zzaen | this.a.zzaas);
    this.a.zzadh = (this.a.zzaas & (this.a.zzaen ^ 0xFFFFFFFF));
    this.a.zzabe = (this.a.zzaas ^ this.a.zzaen);
    this.a.zzafa = (this.a.zzzq & (this.a.zzabi ^ 0xFFFFFFFF));
    this.a.zzacd = (this.a.zzzq & (this.a.zzafa ^ 0xFFFFFFFF));
    this.a.zzacd = (this.a.zzaen | this.a.zzacd);
    this.a.zzacd = (this.a.zzafa ^ this.a.zzacd);
    this.a.zzafl = (this.a.zzafa ^ this.a.zzafl);
    this.a.zzadh = (this.a.zzafa ^ this.a.zzadh);
    this.a.zzyq = (this.a.zzabi & this.a.zzzq);
    this.a.zzyq = (this.a.zzyq ^ this.a.zzaen);
    this.a.zzaff = (this.a.zzabi & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaao = (this.a.zzzq | this.a.zzaff);
    this.a.zzaca = (this.a.zzaao ^ this.a.zzaca);
    this.a.zzaao = (this.a.zzaao & (this.a.zzaen ^ 0xFFFFFFFF));
    this.a.zzaao = (this.a.zzabi ^ this.a.zzaao);
    this.a.zzaem = (this.a.zzaen | this.a.zzaff);
    this.a.zzaem = (this.a.zzaas ^ this.a.zzaem);
    this.a.zzaas = (this.a.zzaff & (this.a.zzaen ^ 0xFFFFFFFF));
    this.a.zzaaq = (this.a.zzaff ^ this.a.zzaaq);
    this.a.zzaez = (this.a.zzacx & (this.a.zzaez ^ 0xFFFFFFFF));
    this.a.zzaez = (this.a.zzaei ^ this.a.zzaez);
    this.a.zzaez = (this.a.zzadj & (this.a.zzaez ^ 0xFFFFFFFF));
    this.a.zzaez = (this.a.zzafc ^ this.a.zzaez);
    this.a.zzacz = (this.a.zzaez ^ this.a.zzacz);
    // zzzi is updated in place once, from the zzacz term. It now serves as the selector for the
    // terms built from zzzq and zzabi, and most of the results are then masked by the complement
    // of zzabs.
    this.a.zzzi = (this.a.zzacz ^ this.a.zzzi);
    this.a.zzafb = (this.a.zzafb & (this.a.zzzi ^ 0xFFFFFFFF));
    this.a.zzafb = (this.a.zzabe ^ this.a.zzafb);
    this.a.zzacz = (this.a.zzadl & this.a.zzzi);
    this.a.zzacz = (this.a.zzabp ^ this.a.zzacz);
    this.a.zzacz = (this.a.zzabs & (this.a.zzacz ^ 0xFFFFFFFF));
    this.a.zzaao = (this.a.zzzi | this.a.zzaao);
    this.a.zzabn = (this.a.zzzi & (this.a.zzabn ^ 0xFFFFFFFF));
    this.a.zzabn = (this.a.zzaca ^ this.a.zzabn);
    this.a.zzadl = (this.a.zzadl & this.a.zzzi);
    this.a.zzadl = (this.a.zzafn ^ this.a.zzadl);
    this.a.zzacz = (this.a.zzadl ^ this.a.zzacz);
    this.a.zzadl = (this.a.zzafa & (this.a.zzzi ^ 0xFFFFFFFF));
    this.a.zzadl = (this.a.zzafa ^ this.a.zzadl);
    this.a.zzadl = (this.a.zzabs & (this.a.zzadl ^ 0xFFFFFFFF));
    this.a.zzadl = (this.a.zzabn ^ this.a.zzadl);
    this.a.zzaem = (this.a.zzzi & (this.a.zzaem ^ 0xFFFFFFFF));
    this.a.zzaem = (this.a.zzabe ^ this.a.zzaem);
    this.a.zzabp = (this.a.zzzi & (this.a.zzabp ^ 0xFFFFFFFF));
    this.a.zzabp = (this.a.zzadh ^ this.a.zzabp);
    this.a.zzabp = (this.a.zzabs & (this.a.zzabp ^ 0xFFFFFFFF));
    this.a.zzabp = (this.a.zzaao ^ this.a.zzabp);
    this.a.zzafa = (this.a.zzzi & (this.a.zzafa ^ 0xFFFFFFFF));
    this.a.zzafa = (this.a.zzabi ^ this.a.zzafa);
    this.a.zzafa = (this.a.zzabs & (this.a.zzafa ^ 0xFFFFFFFF));
    this.a.zzafa = (this.a.zzafb ^ this.a.zzafa);
    // zzacd is XORed with zzzi here, after zzacd was built from zzaen, zzafa and zzzq above.
    this.a.zzacd = (this.a.zzacd ^ this.a.zzzi);
    this.a.zzafb = (this.a.zzzi & (this.a.zzyq ^ 0xFFFFFFFF));
    this.a.zzafb = (this.a.zzabi ^ this.a.zzafb);
    this.a.zzafb = (this.a.zzafb & this.a.zzabs);
    this.a.zzafb = (this.a.zzacd ^ this.a.zzafb);
    this.a.zzyq = (this.a.zzzi | this.a.zzyq);
    this.a.zzyq = (this.a.zzabe ^ this.a.zzyq);
    this.a.zzyq = (this.a.zzabs & (this.a.zzyq ^ 0xFFFFFFFF));
    this.a.zzabe = (this.a.zzzq | this.a.zzzi);
    this.a.zzaaq = (this.a.zzaaq & this.a.zzzi);
    this.a.zzaaq = (this.a.zzafl ^ this.a.zzaaq);
    this.a.zzaaq = (this.a.zzabs & (this.a.zzaaq ^ 0xFFFFFFFF));
    this.a.zzaaq = (this.a.zzaem ^ this.a.zzaaq);
    this.a.zzaem = (this.a.zzzi & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaas = (this.a.zzaas & this.a.zzzi);
    this.a.zzaas = (this.a.zzzq ^ this.a.zzaas);
    this.a.zzyq = (this.a.zzaas ^ this.a.zzyq);
    this.a.zzaas = (this.a.zzzi & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzafd = (this.a.zzacx & this.a.zzafd);
    this.a.zzafd = (this.a.zzadq ^ this.a.zzafd);
    this.a.zzabz = (this.a.zzafd ^ this.a.zzabz);
    this.a.zzabz = (this.a.zzabz & (this.a.zzaep ^ 0xFFFFFFFF));
    this.a.zzaaw = (this.a.zzacx & (this.a.zzaaw ^ 0xFFFFFFFF));
    this.a.zzaaw = (this.a.zzaev ^ this.a.zzaaw);
    this.a.zzaew = (this.a.zzaaw ^ this.a.zzaew);
    this.a.zzabz = (this.a.zzaew ^ this.a.zzabz);
    this.a.zzabz = (this.a.zzabz ^ this.a.zzaac);
    // zzadc is rebuilt from its own value as zzaac AND NOT zzadc, XORed with zzaci. The chain then
    // runs through zzacu, zzabd and zzacb into zzacv.
    this.a.zzadc = (this.a.zzaac & (this.a.zzadc ^ 0xFFFFFFFF));
    this.a.zzadc = (this.a.zzaci ^ this.a.zzadc);
    this.a.zzacu = (this.a.zzadc ^ this.a.zzacu);
    this.a.zzabd = (this.a.zzacu ^ this.a.zzabd);
    this.a.zzacb = (this.a.zzabd ^ this.a.zzacb);
    // zzacv is updated in place once. The block that follows combines it with zzyt, zzado and
    // zzaav, masks the results with zzabv or zzacs, and folds them into zzzo, zzyw and zzzk.
    this.a.zzacv = (this.a.zzacb ^ this.a.zzacv);
    this.a.zzacb = (this.a.zzyt & (this.a.zzacv ^ 0xFFFFFFFF));
    this.a.zzabd = (this.a.zzado & this.a.zzacb);
    this.a.zzacu = (this.a.zzacv & this.a.zzyt);
    this.a.zzaci = (this.a.zzado & this.a.zzacu);
    this.a.zzaci = (this.a.zzacb ^ this.a.zzaci);
    this.a.zzaci = (this.a.zzaav | this.a.zzaci);
    this.a.zzacb = (this.a.zzyt | this.a.zzacv);
    this.a.zzacb = (this.a.zzado & (this.a.zzacb ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzacb & this.a.zzaav);
    this.a.zzacb = (this.a.zzacg ^ this.a.zzacb);
    this.a.zzacg = (this.a.zzacv & (this.a.zzyt ^ 0xFFFFFFFF));
    this.a.zzaac = (this.a.zzado & this.a.zzacg);
    this.a.zzaac = (this.a.zzacg ^ this.a.zzaac);
    this.a.zzaac = (this.a.zzaac & this.a.zzaav);
    this.a.zzabd = (this.a.zzacg ^ this.a.zzabd);
    this.a.zzaew = (this.a.zzaav | this.a.zzabd);
    this.a.zzabd = (this.a.zzabd & this.a.zzaav);
    this.a.zzacg = (this.a.zzyt | this.a.zzacg);
    this.a.zzaaw = (this.a.zzado & this.a.zzacg);
    this.a.zzaaw = (this.a.zzacu ^ this.a.zzaaw);
    this.a.zzabd = (this.a.zzaaw ^ this.a.zzabd);
    this.a.zzacg = (this.a.zzacg ^ this.a.zzado);
    this.a.zzacg = (this.a.zzaav & this.a.zzacg);
    this.a.zzacg = (this.a.zzadw ^ this.a.zzacg);
    // Clears from zzacg every bit set in zzabv. zzacg is then held until it takes zzabd by XOR
    // before zzaec is built.
    this.a.zzacg = (this.a.zzabv & (this.a.zzacg ^ 0xFFFFFFFF));
    this.a.zzadw = (this.a.zzacv & (this.a.zzaav ^ 0xFFFFFFFF));
    this.a.zzadw = (this.a.zzaec ^ this.a.zzadw);
    this.a.zzadw = (this.a.zzabv & (this.a.zzadw ^ 0xFFFFFFFF));
    this.a.zzadw = (this.a.zzabd ^ this.a.zzadw);
    this.a.zzadw = (this.a.zzadw & (this.a.zzacs ^ 0xFFFFFFFF));
    this.a.zzabd = (this.a.zzacv ^ this.a.zzyt);
    this.a.zzady = (this.a.zzabd ^ this.a.zzady);
    this.a.zzady = (this.a.zzabv & this.a.zzady);
    this.a.zzady = (this.a.zzacb ^ this.a.zzady);
    this.a.zzacb = (this.a.zzado & (this.a.zzabd ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzyt ^ this.a.zzacb);
    this.a.zzaec = (this.a.zzaav | this.a.zzacb);
    this.a.zzacb = (this.a.zzaav | this.a.zzacb);
    this.a.zzaaw = (this.a.zzado & (this.a.zzabd ^ 0xFFFFFFFF));
    this.a.zzaaw = (this.a.zzacv ^ this.a.zzaaw);
    this.a.zzacb = (this.a.zzaaw ^ this.a.zzacb);
    this.a.zzacb = (this.a.zzabv & (this.a.zzacb ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzaew ^ this.a.zzacb);
    this.a.zzacb = (this.a.zzacb & (this.a.zzacs ^ 0xFFFFFFFF));
    this.a.zzaew = (this.a.zzado & (this.a.zzabd ^ 0xFFFFFFFF));
    this.a.zzaew = (this.a.zzaav | this.a.zzaew);
    this.a.zzacu = (this.a.zzado & (this.a.zzacv ^ 0xFFFFFFFF));
    this.a.zzacu = (this.a.zzabd ^ this.a.zzacu);
    this.a.zzacu = (this.a.zzacu ^ this.a.zzaav);
    this.a.zzads = (this.a.zzacv ^ this.a.zzads);
    this.a.zzaci = (this.a.zzads ^ this.a.zzaci);
    this.a.zzzd = (this.a.zzaci ^ this.a.zzzd);
    this.a.zzacb = (this.a.zzzd ^ this.a.zzacb);
    // zzzo is updated in place once. The earlier reads of zzzo used its starting value; the next
    // step clears zzzo's bits from zzzb.
    this.a.zzzo = (this.a.zzacb ^ this.a.zzzo);
    this.a.zzzb = (this.a.zzzb & (this.a.zzzo ^ 0xFFFFFFFF));
    this.a.zzacb = (this.a.zzabv & this.a.zzads);
    this.a.zzacb = (this.a.zzacu ^ this.a.zzacb);
    this.a.zzadw = (this.a.zzacb ^ this.a.zzadw);
    // zzzy is updated in place once. The earlier masks with zzzy used its starting value. The
    // steps that follow take its combinations with zzzi and zzzq.
    this.a.zzzy = (this.a.zzadw ^ this.a.zzzy);
    this.a.zzadw = (this.a.zzzy ^ this.a.zzzi);
    this.a.zzacb = (this.a.zzzq | this.a.zzzy);
    this.a.zzacb = (this.a.zzadw ^ this.a.zzacb);
    this.a.zzacu = (this.a.zzzy & (this.a.zzzi ^ 0xFFFFFFFF));
    // zzzd and zzaci receive the same value, zzacu AND NOT zzzq. zzafd and zzadq receive another
    // shared value, zzaev AND NOT zzzq. Each field is modified separately afterwards.
    this.a.zzzd = (this.a.zzacu & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaci = (this.a.zzacu & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaev = (this.a.zzzi | this.a.zzacu);
    this.a.zzafd = (this.a.zzaev & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzadq = (this.a.zzaev & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzadq = (this.a.zzzi ^ this.a.zzadq);
    this.a.zzaas = (this.a.zzacu ^ this.a.zzaas);
    this.a.zzafl = (this.a.zzacu & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzafl = (this.a.zzzi ^ this.a.zzafl);
    this.a.zzacd = (this.a.zzzy | this.a.zzzi);
    this.a.zzabe = (this.a.zzacd ^ this.a.zzabe);
    this.a.zzacd = (this.a.zzzy & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaao = (this.a.zzzi & (this.a.zzzy ^ 0xFFFFFFFF));
    this.a.zzaci = (this.a.zzaao ^ this.a.zzaci);
    this.a.zzadh = (this.a.zzzi & (this.a.zzaao ^ 0xFFFFFFFF));
    this.a.zzafd = (this.a.zzadh ^ this.a.zzafd);
    this.a.zzabn = (this.a.zzzq | this.a.zzadh);
    this.a.zzabn = (this.a.zzaao ^ this.a.zzabn);
    this.a.zzafn = (this.a.zzaao & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzafn = (this.a.zzaev ^ this.a.zzafn);
    this.a.zzaev = (this.a.zzaao ^ this.a.zzzq);
    this.a.zzaca = (this.a.zzzy & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaca = (this.a.zzzy ^ this.a.zzaca);
    this.a.zzaez = (this.a.zzzy & this.a.zzzi);
    this.a.zzaez = (this.a.zzaez & (this.a.zzzq ^ 0xFFFFFFFF));
    this.a.zzaez = (this.a.zzadh ^ this.a.zzaez);
    this.a.zzaec = (this.a.zzads ^ this.a.zzaec);
    this.a.zzaec = (this.a.zzabv & this.a.zzaec);
    this.a.zzaew = (this.a.zzads ^ this.a.zzaew);
    this.a.zzaec = (this.a.zzaew ^ this.a.zzaec);
    this.a.zzaec = (this.a.zzaec | this.a.zzacs);
    this.a.zzaec = (this.a.zzady ^ this.a.zzaec);
    // zzyw keeps its old bits and absorbs the zzaec term, which combines zzads, zzaew, zzabv,
    // zzacs and zzady.
    this.a.zzyw = (this.a.zzaec ^ this.a.zzyw);
    this.a.zzaec = (this.a.zzado & this.a.zzacv);
    this.a.zzaec = (this.a.zzabd ^ this.a.zzaec);
    this.a.zzabd = (this.a.zzaav & this.a.zzaec);
    this.a.zzabd = (this.a.zzads ^ this.a.zzabd);
    this.a.zzacg = (this.a.zzabd ^ this.a.zzacg);
    this.a.zzaec = (this.a.zzaav & (this.a.zzaec ^ 0xFFFFFFFF));
    this.a.zzaec = (this.a.zzaaw ^ this.a.zzaec);
    this.a.zzaec = (this.a.zzabv & this.a.zzaec);
    this.a.zzaec = (this.a.zzaac ^ this.a.zzaec);
    this.a.zzaec = (this.a.zzacs | this.a.zzaec);
    this.a.zzaec = (this.a.zzacg ^ this.a.zzaec);
    // zzzk is updated in place once. The earlier reads of zzzk used its starting value. The final
    // block pairs the new zzzk with zzyo, zzafi, zzafj and zzaai, masks results with the
    // complement of zzaaa, which now holds its twice-updated value, and clears zzade's bits.
    this.a.zzzk = (this.a.zzaec ^ this.a.zzzk);
    this.a.zzaec = (this.a.zzzk & this.a.zzyo);
    this.a.zzaec = (this.a.zzyo ^ this.a.zzaec);
    this.a.zzaec = (this.a.zzaaa & (this.a.zzaec ^ 0xFFFFFFFF));
    this.a.zzacg = (this.a.zzzk & this.a.zzafi);
    this.a.zzacg = (this.a.zzyo ^ this.a.zzacg);
    // zzaac and zzacg both receive zzaaa AND NOT zzacg. Because zzacg is overwritten by its own
    // step, zzaac must be computed first so that it reads the prior zzacg.
    this.a.zzaac = (this.a.zzaaa & (this.a.zzacg ^ 0xFFFFFFFF));
    this.a.zzacg = (this.a.zzaaa & (this.a.zzacg ^ 0xFFFFFFFF));
    this.a.zzaaw = (this.a.zzyo ^ this.a.zzzk);
    this.a.zzaaw = (this.a.zzaaa & (this.a.zzaaw ^ 0xFFFFFFFF));
    this.a.zzabd = (this.a.zzzk & this.a.zzadt);
    this.a.zzabd = (this.a.zzadt ^ this.a.zzabd);
    this.a.zzads = (this.a.zzaaa & (this.a.zzzk ^ 0xFFFFFFFF));
    this.a.zzady = (this.a.zzzk & this.a.zzyo);
    this.a.zzady = (this.a.zzafo ^ this.a.zzady);
    this.a.zzady = (this.a.zzaaa & (this.a.zzady ^ 0xFFFFFFFF));
    this.a.zzaew = (this.a.zzzk & (this.a.zzafi ^ 0xFFFFFFFF));
    this.a.zzaew = (this.a.zzafj ^ this.a.zzaew);
    this.a.zzads = (this.a.zzaew ^ this.a.zzads);
    this.a.zzaec = (this.a.zzaew ^ this.a.zzaec);
    this.a.zzaec = (this.a.zzaec & (this.a.zzade ^ 0xFFFFFFFF));
    this.a.zzaew = (this.a.zzzk & (this.a.zzyo ^ 0xFFFFFFFF));
    this.a.zzaew = (this.a.zzafj ^ this.a.zzaew);
    this.a.zzaew = (this.a.zzaaa & this.a.zzaew);
    this.a.zzadh = (this.a.zzzk & this.a.zzafj);
    this.a.zzadh = (this.a.zzafj ^ this.a.zzadh);
    this.a.zzafc = (this.a.zzzk & (this.a.zzafj ^ 0xFFFFFFFF));
    this.a.zzafc = (this.a.zzaai ^ this.a.zzafc);
    this.a.zzaaw = (this.a.zzafc ^ this.a.zzaaw);
    this.a.zzaaw = (this.a.zzaaw & (this.a.zzade ^ 0xFFFFFFFF));
    // zzaba has zzzk's bits removed from its own complement, which gives zzzk AND NOT zzaba, and
    // is then masked by the complement of zzaaa. The OR with zzade then forces zzade's bits to 1
    // before zzads is folded in.
    this.a.zzaba = (this.a.zzzk & (this.a.zzaba ^ 0xFFFFFFFF));
    this.a.zzaba = (this.a.zzaba & (this.a.zzaaa ^ 0xFFFFFFFF));
    this.a.zzaba = (this.a.zzade | this.a.zzaba);
    this.a.zzaba = (this.a.zzads ^ this.a.zzaba);
    this.a.zzads = (this.a.zzzk & this.a.zzaai);
    this.a.zzads = (this.a.zzafo ^ this.a.zzads);
    this.a.zzads = (this.a.zzaaa & (this.a.zzads ^ 0xFFFFFFFF));
    this.a.zzafc = (this.a.zzzk & this.a.zzyo);
    this.a.zzafc = (this.a.zzaaa & (this.a.zzafc ^ 0xFFFFFFFF));
    this.a.zzafc = (this.a.zzabd ^ this.a.zzafc);
    this.a.zzafc = (this.a.zzafc & (this.a.zzade ^ 0xFFFFFFFF));
    this.a.zzaff = (this.a.zzzk & (this.a.zzafj ^ 0xFFFFFFFF));
    this.a.zzaff = (this.a.zzyo ^ this.a.zzaff);
    // zzyl, set earlier as zzaaa AND NOT zzafi, takes zzaff by XOR. The last step folds zzyl into
    // zzabg, so zzabg ends up holding the combined result of the zzzk block.
    this.a.zzyl = (this.a.zzaff ^ this.a.zzyl);
    this.a.zzabg = (this.a.zzyl ^ this.a.zzabg);
  }
}
