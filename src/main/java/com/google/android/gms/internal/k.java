/*
 * Runs a fixed, straight-line sequence of bitwise AND, OR, XOR and AND-NOT steps over the fields
 * of a zzan object that k receives at construction and keeps in a. Each call of a rewrites many of
 * those fields in place. Some serve as scratch slots whose meaning changes from step to step,
 * while others take a fresh value folded in by XOR, so the state after a call depends on the state
 * before it. No step shifts, adds or uses a constant, so bit j of every result depends only on bit
 * j of the fields it reads. Any code holding the same zzan sees each update, and repeated calls
 * keep advancing it.
 */
package com.google.android.gms.internal;

/**
 * k keeps no state beyond the zzan reference, so two k instances built over the same zzan read and
 * write exactly the same fields.
 */
final class k implements i {
    /**
     * Set once in the constructor and package-visible; every step of a reads and writes through
     * it. If it is null, the first step of a throws NullPointerException before any field changes.
     */
    final zzan a;

    /**
     * Stores the reference as given, with no null check and no copy, so the caller's zzan is the
     * object that each later call of a mutates.
     */
    k(zzan cipherState) {
        this.a = cipherState;
    }

    // Bitwise mixing step over the shared state fields; the array arguments are not read.
    @Override
    public void a(byte[] input, byte[] output) {
        // These four steps derive the AND, the two AND-NOTs and the OR of zzzr and zzaah. With
        // zzzr = 0b1100 and zzaah = 0b1010: zzacr = 0b1000, zzabx = 0b0100, zzaba = 0b1100 &
        // ~0b0100 = 0b1000, zzabo = 0b1110. zzaba always equals zzacr, since zzzr & ~(zzzr &
        // ~zzaah) reduces to zzzr & zzaah.
        this.a.zzacr = this.a.zzaah & this.a.zzzr;
        this.a.zzabx = this.a.zzzr & ~this.a.zzaah;
        this.a.zzaba = this.a.zzzr & ~this.a.zzabx;
        this.a.zzabo = this.a.zzaah | this.a.zzzr;
        // From here a chain begins where each step reads the value the previous step just wrote
        // (zzach, then zzabz, then zzabh). Moving any line of the chain changes every value after
        // it. The AND-NOT with zzyq clears the bits that are set in zzyq before zzaax is mixed in.
        this.a.zzach = this.a.zzach ^ this.a.zzyy;
        this.a.zzabz = this.a.zzach ^ this.a.zzabz;
        this.a.zzabh = this.a.zzabz ^ this.a.zzabh;
        this.a.zzabh = this.a.zzabh & ~this.a.zzyq;
        this.a.zzabh = this.a.zzaax ^ this.a.zzabh;
        // zzaaj is updated as zzaaj ^ term rather than being replaced, so its old bits survive,
        // flipped wherever the new term has a 1. Many fields further down are updated the same
        // way: zzzn, zzaak, zzyp, zzyn, zzaau, zzzz, zzzs, zzyr, zzzx, zzaap, zzzu, zzze, zzzd,
        // zzzm, zzyl and others. Each is then read by the steps that follow it.
        this.a.zzaaj = this.a.zzabh ^ this.a.zzaaj;
        this.a.zzabt = this.a.zzach ^ this.a.zzabt;
        this.a.zzadp = this.a.zzabt ^ this.a.zzadp;
        this.a.zzabg = this.a.zzadp ^ this.a.zzabg;
        // zzzn is updated using the current zzabg, and only then is zzabg reused as scratch for
        // zzzn & ~zzaal. The read must come before the overwrite.
        this.a.zzzn = this.a.zzabg ^ this.a.zzzn;
        this.a.zzabg = this.a.zzzn & ~this.a.zzaal;
        // This block masks terms with zzyx and zzzv. zzyx must still hold the value it had on
        // entry here, because it is read as an input through this block and again when zzadk is
        // formed. Only later is it overwritten and reused as scratch.
        this.a.zzabk = this.a.zzyx & ~this.a.zzabk;
        this.a.zzabk = this.a.zzaby ^ this.a.zzabk;
        this.a.zzaby = this.a.zzads & ~this.a.zzyx;
        this.a.zzaby = this.a.zzabn ^ this.a.zzaby;
        this.a.zzaby = this.a.zzzv & this.a.zzaby;
        this.a.zzadi = this.a.zzyx & ~this.a.zzadi;
        this.a.zzadi = this.a.zzadn ^ this.a.zzadi;
        this.a.zzabn = this.a.zzyx & this.a.zzabn;
        this.a.zzabn = this.a.zzabj ^ this.a.zzabn;
        this.a.zzabn = this.a.zzzv & this.a.zzabn;
        this.a.zzadj = this.a.zzyx & this.a.zzadj;
        this.a.zzadj = this.a.zzabp ^ this.a.zzadj;
        // zzabn now combines the zzyx-masked zzadj term with the zzzv-masked zzabn term. The next
        // two steps split it against zzaar.
        this.a.zzabn = this.a.zzadj ^ this.a.zzabn;
        // The OR must be taken before the AND overwrites zzabn. With zzaar = 0b0011 and zzabn =
        // 0b0101, zzadj = 0b0111 and zzabn = 0b0001. In the reverse order, zzadj would become
        // zzaar | (zzaar & zzabn) = 0b0011, which is just zzaar.
        this.a.zzadj = this.a.zzaar | this.a.zzabn;
        this.a.zzabn = this.a.zzaar & this.a.zzabn;
        this.a.zzadu = this.a.zzyx & ~this.a.zzadu;
        this.a.zzadu = this.a.zzadt ^ this.a.zzadu;
        // zzaby and zzadu gather the remaining zzyx-masked terms. zzadu is reused several times in
        // this block, each time from its own newest value.
        this.a.zzaby = this.a.zzadu ^ this.a.zzaby;
        this.a.zzadu = this.a.zzyx & ~this.a.zzadq;
        this.a.zzadu = this.a.zzadh ^ this.a.zzadu;
        this.a.zzadu = this.a.zzzv & ~this.a.zzadu;
        this.a.zzadu = this.a.zzabk ^ this.a.zzadu;
        this.a.zzabk = this.a.zzadu & ~this.a.zzaar;
        this.a.zzabk = this.a.zzaby ^ this.a.zzabk;
        // zzaak is folded in by XOR here and read immediately afterwards. zzabk is first zzaak ^
        // zzyq, is consumed by zzabu, and is then overwritten with zzaak | zzyq for the steps that
        // follow.
        this.a.zzaak = this.a.zzabk ^ this.a.zzaak;
        this.a.zzabk = this.a.zzaak ^ this.a.zzyq;
        this.a.zzabu = this.a.zzabk ^ this.a.zzabu;
        this.a.zzabk = this.a.zzaak | this.a.zzyq;
        // zzadh is built in three steps: zzaac with the bits of zzabk cleared, then masked against
        // zzzm, then XORed with zzabc. Each step reads the previous result.
        this.a.zzadh = this.a.zzaac & ~this.a.zzabk;
        this.a.zzadh = this.a.zzzm & ~this.a.zzadh;
        this.a.zzadh = this.a.zzabc ^ this.a.zzadh;
        this.a.zzadt = this.a.zzaak ^ this.a.zzaac;
        // zzabp becomes the bits of zzyq not in zzaak, and several derived terms (zzabj, zzabe,
        // zzadn, zzadp) are taken from it before zzabp itself is rewritten.
        this.a.zzabp = this.a.zzyq & ~this.a.zzaak;
        this.a.zzabj = this.a.zzabp & ~this.a.zzzm;
        this.a.zzabj = this.a.zzaas & this.a.zzabj;
        this.a.zzabe = this.a.zzabp ^ this.a.zzabe;
        this.a.zzadn = this.a.zzaac & this.a.zzabp;
        this.a.zzadp = this.a.zzaac & ~this.a.zzabp;
        this.a.zzacz = this.a.zzadp ^ this.a.zzacz;
        this.a.zzacz = this.a.zzaas & ~this.a.zzacz;
        this.a.zzacz = this.a.zzadh ^ this.a.zzacz;
        // Both steps yield zzaac & zzabp. The second reads the zzabp that the first step left
        // unchanged, and x & (x & y) equals x & y, so the order of these two does not matter.
        this.a.zzadh = this.a.zzaac & this.a.zzabp;
        this.a.zzabp = this.a.zzaac & this.a.zzabp;
        // zzadp becomes zzaak & zzyq. The following steps fold it into zzadh and zzabt, then
        // rework zzadp through zzzm, zzado and zzaas.
        this.a.zzadp = this.a.zzaak & this.a.zzyq;
        this.a.zzadh = this.a.zzadp ^ this.a.zzadh;
        this.a.zzadh = this.a.zzadh & ~this.a.zzzm;
        this.a.zzabt = this.a.zzaac & this.a.zzadp;
        this.a.zzabt = this.a.zzabk ^ this.a.zzabt;
        this.a.zzabt = this.a.zzzm | this.a.zzabt;
        this.a.zzabt = this.a.zzabc ^ this.a.zzabt;
        this.a.zzadp = this.a.zzaac & this.a.zzadp;
        this.a.zzadp = this.a.zzaak ^ this.a.zzadp;
        this.a.zzadp = this.a.zzzm | this.a.zzadp;
        this.a.zzadp = this.a.zzado ^ this.a.zzadp;
        this.a.zzadp = this.a.zzaas & ~this.a.zzadp;
        // zzaco becomes zzaak XOR its old value. The next steps derive masked copies of it (zzado,
        // zzabc) while zzzm and zzaas are still unchanged.
        this.a.zzaco = this.a.zzaak ^ this.a.zzaco;
        this.a.zzado = this.a.zzaco & ~this.a.zzzm;
        this.a.zzado = this.a.zzaas & this.a.zzado;
        this.a.zzabc = this.a.zzaco & ~this.a.zzzm;
        // zzach ends up equal to zzyq | zzaak, because zzyq | (zzaak & ~zzyq) reduces to that.
        // With zzaak = 0b1100 and zzyq = 0b1010: zzabk = 0b0100, zzach = 0b1110.
        this.a.zzabk = this.a.zzaak & ~this.a.zzyq;
        this.a.zzach = this.a.zzyq | this.a.zzabk;
        this.a.zzadn = this.a.zzach ^ this.a.zzadn;
        this.a.zzabc = this.a.zzadn ^ this.a.zzabc;
        this.a.zzabc = this.a.zzaas & this.a.zzabc;
        this.a.zzabc = this.a.zzabt ^ this.a.zzabc;
        this.a.zzabt = this.a.zzach & ~this.a.zzzm;
        this.a.zzabt = this.a.zzadt ^ this.a.zzabt;
        this.a.zzadp = this.a.zzabt ^ this.a.zzadp;
        this.a.zzabl = this.a.zzach ^ this.a.zzabl;
        this.a.zzabl = this.a.zzaas & ~this.a.zzabl;
        this.a.zzabl = this.a.zzabe ^ this.a.zzabl;
        this.a.zzabl = this.a.zzzu & ~this.a.zzabl;
        // zzach is narrowed to zzaac & zzzm & (zzyq | zzaak) and XORed with zzadt. The result,
        // gated by zzzu and combined with zzacz, becomes the term folded into zzyp.
        this.a.zzach = this.a.zzaac & this.a.zzach;
        this.a.zzach = this.a.zzzm & this.a.zzach;
        this.a.zzach = this.a.zzadt ^ this.a.zzach;
        this.a.zzabj = this.a.zzach ^ this.a.zzabj;
        this.a.zzabj = this.a.zzzu & this.a.zzabj;
        this.a.zzabj = this.a.zzacz ^ this.a.zzabj;
        this.a.zzyp = this.a.zzabj ^ this.a.zzyp;
        // Once zzyp is updated, this group takes every two-input combination of zzaaj with zzyp
        // that later steps need. With zzaaj = 0b1100 and zzyp = 0b1010: zzabj = 0b0100, zzacz =
        // 0b1110, zzach = 0b0100 (always equal to zzabj), zzadt = 0b0110, zzabe = 0b1000, zzabt =
        // 0b0010 (zzyp & ~zzaaj).
        this.a.zzabj = this.a.zzaaj & ~this.a.zzyp;
        this.a.zzacz = this.a.zzyp | this.a.zzaaj;
        this.a.zzach = this.a.zzacz & ~this.a.zzyp;
        this.a.zzadt = this.a.zzaaj ^ this.a.zzyp;
        this.a.zzabe = this.a.zzaaj & this.a.zzyp;
        this.a.zzabt = this.a.zzyp & ~this.a.zzabe;
        // zzadn and zzaax both become zzzn & ~zzyp, and zzabh becomes their OR-partner zzyp |
        // zzzn. These are read later, after zzzf is formed.
        this.a.zzadn = this.a.zzzn & ~this.a.zzyp;
        this.a.zzabh = this.a.zzyp | this.a.zzzn;
        this.a.zzaax = this.a.zzzn & ~this.a.zzyp;
        // zzabz here reads zzabk, which still holds zzaak & ~zzyq at this point. The chain through
        // zzadh, zzaca and zzzu ends by folding into zzzb.
        this.a.zzabz = this.a.zzaac & ~this.a.zzabk;
        this.a.zzadh = this.a.zzabz ^ this.a.zzadh;
        this.a.zzaca = this.a.zzadh ^ this.a.zzaca;
        this.a.zzaca = this.a.zzzu & ~this.a.zzaca;
        this.a.zzaca = this.a.zzadp ^ this.a.zzaca;
        this.a.zzzb = this.a.zzaca ^ this.a.zzzb;
        // zzabp is rebuilt from zzabk and zzzm, then flows through zzado, masked by zzzu, into
        // zzyn.
        this.a.zzabp = this.a.zzabk ^ this.a.zzabp;
        this.a.zzabp = this.a.zzzm & this.a.zzabp;
        this.a.zzabp = this.a.zzaco ^ this.a.zzabp;
        this.a.zzado = this.a.zzabp ^ this.a.zzado;
        this.a.zzado = this.a.zzzu & ~this.a.zzado;
        this.a.zzado = this.a.zzabc ^ this.a.zzado;
        this.a.zzyn = this.a.zzado ^ this.a.zzyn;
        // zzado and zzabc both equal zzyn & ~zzzt at this point, and zzabp is zzyn & zzzt. Each is
        // later reworked along its own path.
        this.a.zzado = this.a.zzyn & ~this.a.zzzt;
        this.a.zzabc = this.a.zzyn & ~this.a.zzzt;
        this.a.zzabp = this.a.zzyn & this.a.zzzt;
        // zzaco is narrowed through zzaac, zzzm and zzaas before it absorbs zzabu. Together with
        // zzabl it forms the term folded into zzzh.
        this.a.zzaco = this.a.zzaac & this.a.zzabk;
        this.a.zzaco = this.a.zzabk ^ this.a.zzaco;
        this.a.zzaco = this.a.zzzm & this.a.zzaco;
        this.a.zzaco = this.a.zzaas & ~this.a.zzaco;
        this.a.zzaco = this.a.zzabu ^ this.a.zzaco;
        this.a.zzabl = this.a.zzaco ^ this.a.zzabl;
        this.a.zzzh = this.a.zzabl ^ this.a.zzzh;
        // zzadu is masked by zzaar before zzaar is updated further down, so the old zzaar value
        // feeds zzaau here.
        this.a.zzadu = this.a.zzaar & ~this.a.zzadu;
        this.a.zzadu = this.a.zzaby ^ this.a.zzadu;
        this.a.zzaau = this.a.zzadu ^ this.a.zzaau;
        // With zzaau updated, this block builds many masked forms of zzaam and zzaau against zzzw,
        // zzzo and zzyk. zzabu, zzabk and zzaca all start as the same value, zzzw & zzabm, and are
        // then developed separately.
        this.a.zzadu = this.a.zzzw & this.a.zzaau;
        this.a.zzaby = this.a.zzaam & ~this.a.zzaau;
        this.a.zzabl = this.a.zzzw & this.a.zzaby;
        this.a.zzabl = this.a.zzabl & ~this.a.zzzo;
        this.a.zzadr = this.a.zzadr & ~this.a.zzaau;
        this.a.zzadr = this.a.zzabm ^ this.a.zzadr;
        this.a.zzadc = this.a.zzadc & this.a.zzaau;
        this.a.zzadc = this.a.zzabm ^ this.a.zzadc;
        this.a.zzabm = this.a.zzaam ^ this.a.zzaau;
        this.a.zzacl = this.a.zzabm ^ this.a.zzacl;
        this.a.zzaco = this.a.zzzo & ~this.a.zzacl;
        this.a.zzabu = this.a.zzzw & this.a.zzabm;
        this.a.zzabk = this.a.zzzw & this.a.zzabm;
        this.a.zzaca = this.a.zzzw & this.a.zzabm;
        this.a.zzaca = this.a.zzaby ^ this.a.zzaca;
        this.a.zzaca = this.a.zzaca & this.a.zzzo;
        this.a.zzaca = this.a.zzace ^ this.a.zzaca;
        this.a.zzaca = this.a.zzyk & ~this.a.zzaca;
        // zzabm now holds zzzw & ~zzabm XOR zzaam. It is read into zzaco at once, because zzabm is
        // overwritten again further on.
        this.a.zzabm = this.a.zzzw & ~this.a.zzabm;
        this.a.zzabm = this.a.zzaam ^ this.a.zzabm;
        this.a.zzaco = this.a.zzabm ^ this.a.zzaco;
        // zzace ends up as zzaau | zzzw. With zzzw = 0b1010 and zzaau = 0b1100: zzzw & ~zzaau =
        // 0b0010, and XOR zzaau gives 0b1110.
        this.a.zzace = this.a.zzzw & ~this.a.zzaau;
        this.a.zzace = this.a.zzaau ^ this.a.zzace;
        // zzabq and zzacb each read their own old value masked by zzaau before being overwritten.
        // zzacb is then gated by zzyk and folded into zzzp.
        this.a.zzabq = this.a.zzaau & ~this.a.zzabq;
        this.a.zzabq = this.a.zzabr ^ this.a.zzabq;
        this.a.zzacb = this.a.zzaau & ~this.a.zzacb;
        this.a.zzacb = this.a.zzabv ^ this.a.zzacb;
        this.a.zzacb = this.a.zzyk & this.a.zzacb;
        this.a.zzacb = this.a.zzadc ^ this.a.zzacb;
        this.a.zzzp = this.a.zzacb ^ this.a.zzzp;
        // The same pattern as the zzacb steps, starting from zzacq, produces the term folded into
        // zzzl. zzacq and zzadr are then rebuilt as ORs against the new zzzl.
        this.a.zzacq = this.a.zzacq & ~this.a.zzaau;
        this.a.zzacq = this.a.zzabv ^ this.a.zzacq;
        this.a.zzacq = this.a.zzyk & this.a.zzacq;
        this.a.zzacq = this.a.zzadr ^ this.a.zzacq;
        this.a.zzzl = this.a.zzacq ^ this.a.zzzl;
        this.a.zzacq = this.a.zzzl | this.a.zzabt;
        this.a.zzadr = this.a.zzzl | this.a.zzzt;
        // zzabv = zzaau | zzaam feeds zzacj, zzabs and zzabl, and later zzabu, before zzabv is
        // reused.
        this.a.zzabv = this.a.zzaau | this.a.zzaam;
        this.a.zzacj = this.a.zzabv ^ this.a.zzacj;
        this.a.zzabs = this.a.zzacj ^ this.a.zzabs;
        this.a.zzabl = this.a.zzacj ^ this.a.zzabl;
        this.a.zzabl = this.a.zzyk & this.a.zzabl;
        this.a.zzacj = this.a.zzzw & this.a.zzabv;
        this.a.zzacj = this.a.zzaby ^ this.a.zzacj;
        this.a.zzacb = this.a.zzacj & this.a.zzzo;
        this.a.zzabu = this.a.zzabv ^ this.a.zzabu;
        this.a.zzabu = this.a.zzzo & ~this.a.zzabu;
        this.a.zzabu = this.a.zzabm ^ this.a.zzabu;
        this.a.zzabu = this.a.zzyk & ~this.a.zzabu;
        this.a.zzabu = this.a.zzaco ^ this.a.zzabu;
        this.a.zzabu = this.a.zzabu & ~this.a.zzaae;
        // zzaco is now zzaam & ~zzaau, since (zzaau | zzaam) & ~zzaau reduces to that. zzadc and
        // zzabr are both first set to zzzw & ~zzaco and then take different paths.
        this.a.zzaco = this.a.zzabv & ~this.a.zzaau;
        this.a.zzadc = this.a.zzzw & ~this.a.zzaco;
        this.a.zzadc = this.a.zzzo & ~this.a.zzadc;
        this.a.zzabr = this.a.zzzw & ~this.a.zzaco;
        this.a.zzabr = this.a.zzaby ^ this.a.zzabr;
        this.a.zzabr = this.a.zzabr & ~this.a.zzzo;
        this.a.zzabr = this.a.zzacj ^ this.a.zzabr;
        this.a.zzabr = this.a.zzyk & ~this.a.zzabr;
        this.a.zzabd = this.a.zzaco ^ this.a.zzabd;
        this.a.zzabd = this.a.zzzo | this.a.zzabd;
        this.a.zzabd = this.a.zzacl ^ this.a.zzabd;
        // zzacj and zzacl both start as zzzw & (zzaau & ~zzaam). zzacl continues through zzzo and
        // zzyk into zzabu, which is folded into zzaar.
        this.a.zzacl = this.a.zzaau & ~this.a.zzaam;
        this.a.zzacj = this.a.zzzw & this.a.zzacl;
        this.a.zzacl = this.a.zzzw & this.a.zzacl;
        this.a.zzacl = this.a.zzaco ^ this.a.zzacl;
        this.a.zzacl = this.a.zzzo & ~this.a.zzacl;
        this.a.zzacl = this.a.zzabm ^ this.a.zzacl;
        this.a.zzacl = this.a.zzyk & this.a.zzacl;
        this.a.zzacl = this.a.zzabd ^ this.a.zzacl;
        this.a.zzabu = this.a.zzacl ^ this.a.zzabu;
        this.a.zzaar = this.a.zzabu ^ this.a.zzaar;
        // zzadk takes zzyx by XOR here. zzyx still holds its value from the start of the call,
        // because its reuse as scratch comes later.
        this.a.zzadk = this.a.zzaau & ~this.a.zzadk;
        this.a.zzadk = this.a.zzacp ^ this.a.zzadk;
        this.a.zzadk = this.a.zzyk & ~this.a.zzadk;
        this.a.zzadk = this.a.zzabq ^ this.a.zzadk;
        this.a.zzadk = this.a.zzadk ^ this.a.zzyx;
        // zzabb is formed through zzaau and zzyk, combined with zzacw, and folded into zzzz. zzaay
        // is freed at this point and reused for zzzw & zzaau.
        this.a.zzabb = this.a.zzabb & this.a.zzaau;
        this.a.zzabb = this.a.zzaay ^ this.a.zzabb;
        this.a.zzabb = this.a.zzyk & ~this.a.zzabb;
        this.a.zzaay = this.a.zzzw & this.a.zzaau;
        this.a.zzacw = this.a.zzaau & ~this.a.zzacw;
        this.a.zzacw = this.a.zzacu ^ this.a.zzacw;
        this.a.zzabb = this.a.zzacw ^ this.a.zzabb;
        this.a.zzzz = this.a.zzabb ^ this.a.zzzz;
        // Once zzzz is updated, this block builds masked forms of zzaah, zzzr, zzabi and zzadm
        // against zzzz. Some collapse: zzaba = zzaah ^ (zzzz | zzaah) = zzzz & ~zzaah, and zzaco =
        // zzaah ^ (zzaah & ~zzzz) = zzaah & zzzz. With zzaah = 0b1100 and zzzz = 0b1010, these
        // give 0b0010 and 0b1000.
        this.a.zzabb = this.a.zzzz | this.a.zzabi;
        this.a.zzabb = this.a.zzaah ^ this.a.zzabb;
        this.a.zzabo = this.a.zzzz | this.a.zzabo;
        this.a.zzabo = this.a.zzadm ^ this.a.zzabo;
        this.a.zzacw = this.a.zzzr & ~this.a.zzzz;
        this.a.zzacw = this.a.zzacr ^ this.a.zzacw;
        this.a.zzacu = this.a.zzzz | this.a.zzabx;
        this.a.zzacu = this.a.zzadm ^ this.a.zzacu;
        this.a.zzabq = this.a.zzadm & ~this.a.zzzz;
        this.a.zzabq = this.a.zzaba ^ this.a.zzabq;
        this.a.zzaba = this.a.zzzz | this.a.zzaah;
        this.a.zzaba = this.a.zzaah ^ this.a.zzaba;
        this.a.zzacp = this.a.zzabi & ~this.a.zzzz;
        this.a.zzabu = this.a.zzadm ^ this.a.zzzz;
        this.a.zzacl = this.a.zzaah & ~this.a.zzzz;
        this.a.zzacl = this.a.zzacr ^ this.a.zzacl;
        this.a.zzacr = this.a.zzabx & ~this.a.zzzz;
        this.a.zzabd = this.a.zzzr & ~this.a.zzzz;
        this.a.zzabm = this.a.zzzz | this.a.zzadm;
        this.a.zzaco = this.a.zzaah & ~this.a.zzzz;
        this.a.zzaco = this.a.zzaah ^ this.a.zzaco;
        // zzabi and zzadm are read several times above before being overwritten here. Moving these
        // overwrites earlier would change zzacp, zzabu and zzabm.
        this.a.zzabi = this.a.zzabi & ~this.a.zzzz;
        this.a.zzabi = this.a.zzadm ^ this.a.zzabi;
        this.a.zzadm = this.a.zzzr & ~this.a.zzzz;
        this.a.zzadm = this.a.zzaah ^ this.a.zzadm;
        this.a.zzaby = this.a.zzaah & ~this.a.zzzz;
        this.a.zzadp = this.a.zzzz | this.a.zzzr;
        // zzadh = zzaam & zzaau, and zzabz = zzaau & ~zzadh, which equals zzaau & ~zzaam. Both
        // seed the zzadg, zzadc and zzacj chains that end in zzaat, zzyv and zzyt.
        this.a.zzadh = this.a.zzaam & this.a.zzaau;
        this.a.zzabz = this.a.zzaau & ~this.a.zzadh;
        this.a.zzadg = this.a.zzabz ^ this.a.zzadg;
        this.a.zzadg = this.a.zzzo & ~this.a.zzadg;
        this.a.zzadg = this.a.zzadu ^ this.a.zzadg;
        this.a.zzadg = this.a.zzyk & this.a.zzadg;
        this.a.zzacj = this.a.zzabz ^ this.a.zzacj;
        this.a.zzadc = this.a.zzacj ^ this.a.zzadc;
        this.a.zzadc = this.a.zzyk & ~this.a.zzadc;
        this.a.zzacj = this.a.zzadh & this.a.zzzo;
        this.a.zzacj = this.a.zzabk ^ this.a.zzacj;
        this.a.zzacj = this.a.zzyk & this.a.zzacj;
        this.a.zzacj = this.a.zzabs ^ this.a.zzacj;
        this.a.zzacj = this.a.zzaae | this.a.zzacj;
        this.a.zzaay = this.a.zzadh ^ this.a.zzaay;
        this.a.zzaay = this.a.zzzo | this.a.zzaay;
        // zzabs is zzadh ^ zzzw here and is XORed with zzzo two steps later. It is used by zzaay
        // and zzabl in between, so those reads see the earlier value.
        this.a.zzabs = this.a.zzadh ^ this.a.zzzw;
        this.a.zzaay = this.a.zzabs ^ this.a.zzaay;
        this.a.zzaca = this.a.zzaay ^ this.a.zzaca;
        this.a.zzaca = this.a.zzaae | this.a.zzaca;
        this.a.zzabs = this.a.zzabs ^ this.a.zzzo;
        this.a.zzabl = this.a.zzabs ^ this.a.zzabl;
        this.a.zzacj = this.a.zzabl ^ this.a.zzacj;
        this.a.zzaat = this.a.zzacj ^ this.a.zzaat;
        this.a.zzacj = this.a.zzadh & ~this.a.zzzo;
        this.a.zzadh = this.a.zzzw & this.a.zzadh;
        this.a.zzadh = this.a.zzabv ^ this.a.zzadh;
        this.a.zzacj = this.a.zzadh ^ this.a.zzacj;
        this.a.zzabr = this.a.zzacj ^ this.a.zzabr;
        this.a.zzaca = this.a.zzabr ^ this.a.zzaca;
        this.a.zzyv = this.a.zzaca ^ this.a.zzyv;
        this.a.zzacb = this.a.zzadh ^ this.a.zzacb;
        this.a.zzadc = this.a.zzacb ^ this.a.zzadc;
        this.a.zzacb = this.a.zzzo & ~this.a.zzaau;
        this.a.zzacb = this.a.zzace ^ this.a.zzacb;
        this.a.zzadg = this.a.zzacb ^ this.a.zzadg;
        this.a.zzadg = this.a.zzadg & ~this.a.zzaae;
        this.a.zzadg = this.a.zzadc ^ this.a.zzadg;
        this.a.zzyt = this.a.zzadg ^ this.a.zzyt;
        // After zzyt is updated, zzadg and zzacb both become zzzb | zzyt, and zzadc becomes zzyt &
        // ~zzzb.
        this.a.zzadg = this.a.zzzb | this.a.zzyt;
        this.a.zzadc = this.a.zzyt & ~this.a.zzzb;
        this.a.zzacb = this.a.zzzb | this.a.zzyt;
        // zzads reads zzyx, zzadq and zzzv, which still hold their earlier values. The result
        // joins zzabn and is folded into zzzs.
        this.a.zzads = this.a.zzyx & this.a.zzads;
        this.a.zzads = this.a.zzadq ^ this.a.zzads;
        this.a.zzads = this.a.zzzv & ~this.a.zzads;
        this.a.zzads = this.a.zzadi ^ this.a.zzads;
        this.a.zzabn = this.a.zzads ^ this.a.zzabn;
        this.a.zzzs = this.a.zzabn ^ this.a.zzzs;
        this.a.zzabn = this.a.zzzs ^ this.a.zzyu;
        this.a.zzadi = this.a.zzaao & this.a.zzabn;
        this.a.zzadq = this.a.zzabn | this.a.zzym;
        // From here zzyx is scratch. It becomes (zzabn ^ (zzaao & ~zzabn)) & ~zzym, which reduces
        // to (zzabn | zzaao) & ~zzym.
        this.a.zzyx = this.a.zzaao & ~this.a.zzabn;
        this.a.zzyx = this.a.zzabn ^ this.a.zzyx;
        this.a.zzyx = this.a.zzyx & ~this.a.zzym;
        this.a.zzace = this.a.zzaao & this.a.zzabn;
        this.a.zzace = this.a.zzyu ^ this.a.zzace;
        this.a.zzace = this.a.zzace & this.a.zzzk;
        // zzabn is turned from zzzs ^ zzyu into zzzs ^ zzyu ^ zzaao. zzadi, zzadq, zzyx and zzace
        // have already read the two-term value.
        this.a.zzabn = this.a.zzabn ^ this.a.zzaao;
        // zzadh alternates between zzyu & ~zzzs and zzzs & ~zzyu. Each form is masked by zzaao
        // into the neighbouring terms before the next overwrite.
        this.a.zzadh = this.a.zzyu & ~this.a.zzzs;
        this.a.zzaca = this.a.zzaao & this.a.zzadh;
        this.a.zzaca = this.a.zzyu ^ this.a.zzaca;
        this.a.zzaca = this.a.zzym | this.a.zzaca;
        this.a.zzabr = this.a.zzaao & this.a.zzadh;
        this.a.zzabr = this.a.zzabr & ~this.a.zzym;
        this.a.zzadi = this.a.zzadh ^ this.a.zzadi;
        this.a.zzadi = this.a.zzadi & ~this.a.zzym;
        this.a.zzadh = this.a.zzzs & ~this.a.zzyu;
        this.a.zzacj = this.a.zzaao & this.a.zzadh;
        this.a.zzabv = this.a.zzym & this.a.zzacj;
        this.a.zzabv = this.a.zzacj ^ this.a.zzabv;
        this.a.zzabv = this.a.zzzk & ~this.a.zzabv;
        this.a.zzabr = this.a.zzacj ^ this.a.zzabr;
        this.a.zzabr = this.a.zzabr & this.a.zzzk;
        // zzabl and zzadh both become zzaao & zzzs & ~zzyu. zzabl is reworked next, while zzadh
        // keeps this value until it is XORed with zzacw further down.
        this.a.zzabl = this.a.zzaao & this.a.zzadh;
        this.a.zzadh = this.a.zzaao & this.a.zzadh;
        this.a.zzabs = this.a.zzaao & ~this.a.zzzs;
        this.a.zzaay = this.a.zzzs | this.a.zzyu;
        this.a.zzabk = this.a.zzaao & this.a.zzaay;
        this.a.zzaca = this.a.zzabk ^ this.a.zzaca;
        this.a.zzabk = this.a.zzaao & ~this.a.zzaay;
        this.a.zzabz = this.a.zzym | this.a.zzabk;
        this.a.zzabz = this.a.zzabn ^ this.a.zzabz;
        this.a.zzabr = this.a.zzabz ^ this.a.zzabr;
        this.a.zzabz = this.a.zzaay & ~this.a.zzyu;
        this.a.zzabl = this.a.zzabz ^ this.a.zzabl;
        this.a.zzadi = this.a.zzabl ^ this.a.zzadi;
        this.a.zzadi = this.a.zzzk & ~this.a.zzadi;
        this.a.zzadi = this.a.zzaca ^ this.a.zzadi;
        this.a.zzabs = this.a.zzabz ^ this.a.zzabs;
        this.a.zzabs = this.a.zzym & ~this.a.zzabs;
        // zzady reads its own old value under zzzs, and the result is folded into zzzf. The steps
        // after it take all the zzzn, zzzf and zzyp combinations that zzadn, zzadu, zzabh and
        // zzadl need.
        this.a.zzady = this.a.zzzs & this.a.zzady;
        this.a.zzady = this.a.zzadw ^ this.a.zzady;
        this.a.zzzf = this.a.zzady ^ this.a.zzzf;
        this.a.zzady = this.a.zzzf & ~this.a.zzzn;
        this.a.zzadw = this.a.zzady & ~this.a.zzyp;
        this.a.zzady = this.a.zzady ^ this.a.zzyp;
        // zzabl = zzzf & ~(zzzn & zzzf), which is zzzf & ~zzzn. With zzzn = 0b1100 and zzzf =
        // 0b1010, zzaca = 0b1000 and zzabl = 0b0010.
        this.a.zzaca = this.a.zzzn & this.a.zzzf;
        this.a.zzabl = this.a.zzzf & ~this.a.zzaca;
        this.a.zzadn = this.a.zzabl ^ this.a.zzadn;
        this.a.zzabl = this.a.zzaca ^ this.a.zzyp;
        this.a.zzadu = this.a.zzaca & ~this.a.zzyp;
        this.a.zzadu = this.a.zzaca ^ this.a.zzadu;
        this.a.zzaca = this.a.zzyp | this.a.zzzf;
        this.a.zzaca = this.a.zzzn ^ this.a.zzaca;
        this.a.zzacy = this.a.zzzn & ~this.a.zzzf;
        this.a.zzadw = this.a.zzacy ^ this.a.zzadw;
        // zzacy ends up as zzzf & zzyp, since zzzf ^ (zzzf & ~zzyp) keeps only the bits also set
        // in zzyp.
        this.a.zzacy = this.a.zzzf & ~this.a.zzyp;
        this.a.zzacy = this.a.zzzf ^ this.a.zzacy;
        this.a.zzacn = this.a.zzzn ^ this.a.zzzf;
        this.a.zzacv = this.a.zzacn & ~this.a.zzyp;
        this.a.zzact = this.a.zzzf | this.a.zzzn;
        this.a.zzabh = this.a.zzact ^ this.a.zzabh;
        this.a.zzacx = this.a.zzact & ~this.a.zzyp;
        this.a.zzacx = this.a.zzzf ^ this.a.zzacx;
        this.a.zzacv = this.a.zzact ^ this.a.zzacv;
        // zzact and zzadl both become zzyp | zzzf. zzadl then absorbs zzacn, which at this point
        // is still zzzn ^ zzzf.
        this.a.zzact = this.a.zzyp | this.a.zzzf;
        this.a.zzadl = this.a.zzyp | this.a.zzzf;
        this.a.zzadl = this.a.zzacn ^ this.a.zzadl;
        // zzacn becomes zzzs | zzaao, since zzzs ^ (zzaao & ~zzzs) reduces to that. It is then
        // pushed through zzym, zzzk and zzzc before being folded into zzzj.
        this.a.zzacn = this.a.zzaao & ~this.a.zzzs;
        this.a.zzacn = this.a.zzzs ^ this.a.zzacn;
        this.a.zzabs = this.a.zzacn ^ this.a.zzabs;
        this.a.zzacs = this.a.zzym & this.a.zzacn;
        this.a.zzacs = this.a.zzacn ^ this.a.zzacs;
        this.a.zzacn = this.a.zzacn | this.a.zzym;
        this.a.zzacn = this.a.zzabk ^ this.a.zzacn;
        this.a.zzacn = this.a.zzzk & ~this.a.zzacn;
        this.a.zzacn = this.a.zzabs ^ this.a.zzacn;
        this.a.zzacn = this.a.zzzc & this.a.zzacn;
        this.a.zzacn = this.a.zzadi ^ this.a.zzacn;
        this.a.zzzj = this.a.zzacn ^ this.a.zzzj;
        this.a.zzacb = this.a.zzzj | this.a.zzacb;
        // zzaaz reads its own old value under zzzs and is folded into zzyr. Then zzaaz, zzadf,
        // zzacn, zzadi, zzabs and zzabk are rebuilt as combinations of zzzn, zzaal, zzaat and the
        // new zzyr.
        this.a.zzaaz = this.a.zzzs & ~this.a.zzaaz;
        this.a.zzaaz = this.a.zzadf ^ this.a.zzaaz;
        this.a.zzyr = this.a.zzaaz ^ this.a.zzyr;
        this.a.zzaaz = this.a.zzzn & this.a.zzyr;
        this.a.zzadf = this.a.zzaaz & ~this.a.zzaal;
        this.a.zzadf = this.a.zzaaz ^ this.a.zzadf;
        this.a.zzaaz = this.a.zzaat & this.a.zzyr;
        this.a.zzacn = this.a.zzaal | this.a.zzyr;
        this.a.zzadi = this.a.zzaal | this.a.zzyr;
        this.a.zzabs = this.a.zzzn & ~this.a.zzyr;
        this.a.zzacn = this.a.zzabs ^ this.a.zzacn;
        this.a.zzabs = this.a.zzzn & this.a.zzyr;
        this.a.zzabk = this.a.zzyr & ~this.a.zzaal;
        // zzadv is built through zzym, zzzk and zzzc, picking up zzacj and zzyx on the way, and is
        // folded into zzzx. zzadv is then reused for zzaan ^ zzzx.
        this.a.zzadv = this.a.zzaao & ~this.a.zzzs;
        this.a.zzacg = this.a.zzym & ~this.a.zzadv;
        this.a.zzacg = this.a.zzzs ^ this.a.zzacg;
        this.a.zzacg = this.a.zzzk & this.a.zzacg;
        this.a.zzacg = this.a.zzacs ^ this.a.zzacg;
        this.a.zzacg = this.a.zzzc & ~this.a.zzacg;
        this.a.zzadv = this.a.zzadv & ~this.a.zzym;
        this.a.zzadv = this.a.zzacj ^ this.a.zzadv;
        this.a.zzadv = this.a.zzzk & ~this.a.zzadv;
        this.a.zzadv = this.a.zzyx ^ this.a.zzadv;
        this.a.zzadv = this.a.zzzc & this.a.zzadv;
        this.a.zzadv = this.a.zzabr ^ this.a.zzadv;
        this.a.zzzx = this.a.zzadv ^ this.a.zzzx;
        this.a.zzadv = this.a.zzaan ^ this.a.zzzx;
        this.a.zzabr = this.a.zzadv & ~this.a.zzaav;
        // This block forms combinations of zzyr, zzzx and zzaat, and masks several of them with
        // zzzh. Fields from zzaea to zzael take their first values here. zzaea becomes zzzx &
        // ~(zzzx & ~zzyr), which is zzzx & zzyr.
        this.a.zzyx = this.a.zzaat & this.a.zzzx;
        this.a.zzacj = this.a.zzyr ^ this.a.zzzx;
        this.a.zzacs = this.a.zzacj ^ this.a.zzaat;
        this.a.zzacf = this.a.zzaat & ~this.a.zzacj;
        this.a.zzacf = this.a.zzyr ^ this.a.zzacf;
        this.a.zzada = this.a.zzzx | this.a.zzaan;
        this.a.zzadz = this.a.zzaav | this.a.zzzx;
        this.a.zzadx = this.a.zzzx & ~this.a.zzyr;
        this.a.zzyx = this.a.zzadx ^ this.a.zzyx;
        this.a.zzaci = this.a.zzaat & this.a.zzadx;
        this.a.zzaci = this.a.zzzx ^ this.a.zzaci;
        this.a.zzacm = this.a.zzaat & ~this.a.zzadx;
        this.a.zzacm = this.a.zzyr ^ this.a.zzacm;
        this.a.zzacm = this.a.zzzh & this.a.zzacm;
        this.a.zzaea = this.a.zzzx & ~this.a.zzadx;
        this.a.zzaeb = this.a.zzyr & this.a.zzzx;
        this.a.zzaeb = this.a.zzaat & this.a.zzaeb;
        this.a.zzaec = this.a.zzyr & ~this.a.zzzx;
        this.a.zzaed = this.a.zzaat & ~this.a.zzaec;
        this.a.zzaed = this.a.zzacj ^ this.a.zzaed;
        this.a.zzaee = this.a.zzaat & ~this.a.zzaec;
        this.a.zzaef = this.a.zzzx | this.a.zzaec;
        this.a.zzaeg = this.a.zzaat & this.a.zzaef;
        this.a.zzaef = this.a.zzaat & this.a.zzaef;
        this.a.zzaef = this.a.zzadx ^ this.a.zzaef;
        this.a.zzaef = this.a.zzzh & this.a.zzaef;
        this.a.zzaeh = this.a.zzaat & this.a.zzaec;
        this.a.zzaeh = this.a.zzzh & ~this.a.zzaeh;
        // zzaei reduces to zzaec & ~zzaat, since zzaec ^ (zzaat & zzaec) clears the bits shared
        // with zzaat, and it is then gated by zzzh. zzaej gets the complementary zzaec & zzaat.
        this.a.zzaei = this.a.zzaat & this.a.zzaec;
        this.a.zzaei = this.a.zzaec ^ this.a.zzaei;
        this.a.zzaei = this.a.zzzh & ~this.a.zzaei;
        this.a.zzaej = this.a.zzaat & ~this.a.zzaec;
        this.a.zzaej = this.a.zzaec ^ this.a.zzaej;
        this.a.zzaek = this.a.zzaat & this.a.zzaec;
        this.a.zzaek = this.a.zzacj ^ this.a.zzaek;
        this.a.zzacj = this.a.zzaat & this.a.zzaec;
        this.a.zzacj = this.a.zzaea ^ this.a.zzacj;
        // zzaea is overwritten with zzzx ^ (zzaat & zzzx), which is zzzx & ~zzaat. The earlier
        // zzaea value is not read before this.
        this.a.zzaea = this.a.zzaat & this.a.zzzx;
        this.a.zzaea = this.a.zzzx ^ this.a.zzaea;
        this.a.zzaea = this.a.zzzh & this.a.zzaea;
        this.a.zzael = this.a.zzyr | this.a.zzzx;
        this.a.zzaee = this.a.zzael ^ this.a.zzaee;
        this.a.zzael = this.a.zzaat & ~this.a.zzael;
        this.a.zzael = this.a.zzzx ^ this.a.zzael;
        // zzabf is folded into zzaap. From here, combinations of zzaap with zzzt, zzzl and zzyn
        // feed the values that end up in zzzu, zzyk and zzyy.
        this.a.zzabf = this.a.zzabf & this.a.zzzs;
        this.a.zzabf = this.a.zzacc ^ this.a.zzabf;
        this.a.zzaap = this.a.zzabf ^ this.a.zzaap;
        this.a.zzabm = this.a.zzaap | this.a.zzabm;
        this.a.zzabm = this.a.zzabi ^ this.a.zzabm;
        this.a.zzabf = this.a.zzaap & ~this.a.zzzt;
        this.a.zzacc = this.a.zzabf & ~this.a.zzzl;
        this.a.zzacc = this.a.zzabf ^ this.a.zzacc;
        this.a.zzaem = this.a.zzacc | this.a.zzyn;
        this.a.zzabf = this.a.zzzl | this.a.zzabf;
        this.a.zzabf = this.a.zzaap ^ this.a.zzabf;
        this.a.zzabf = this.a.zzyn & ~this.a.zzabf;
        this.a.zzaby = this.a.zzaap & ~this.a.zzaby;
        this.a.zzaby = this.a.zzabb ^ this.a.zzaby;
        this.a.zzaby = this.a.zzyn & this.a.zzaby;
        this.a.zzaba = this.a.zzaap & ~this.a.zzaba;
        this.a.zzaba = this.a.zzabi ^ this.a.zzaba;
        this.a.zzaby = this.a.zzaba ^ this.a.zzaby;
        this.a.zzabb = this.a.zzaap & ~this.a.zzaah;
        this.a.zzabb = this.a.zzacu ^ this.a.zzabb;
        this.a.zzabb = this.a.zzabb ^ this.a.zzyn;
        this.a.zzaen = this.a.zzadp & ~this.a.zzaap;
        this.a.zzaen = this.a.zzabu ^ this.a.zzaen;
        this.a.zzadp = this.a.zzaap & this.a.zzadp;
        this.a.zzadp = this.a.zzacp ^ this.a.zzadp;
        this.a.zzacw = this.a.zzacw & this.a.zzaap;
        this.a.zzacw = this.a.zzabx ^ this.a.zzacw;
        this.a.zzacw = this.a.zzyn | this.a.zzacw;
        this.a.zzacw = this.a.zzaen ^ this.a.zzacw;
        this.a.zzabu = this.a.zzaap & this.a.zzabu;
        this.a.zzabu = this.a.zzacr ^ this.a.zzabu;
        this.a.zzabu = this.a.zzabu & ~this.a.zzyn;
        this.a.zzacr = this.a.zzaap | this.a.zzyn;
        this.a.zzacr = this.a.zzacc ^ this.a.zzacr;
        this.a.zzadm = this.a.zzadm & this.a.zzaap;
        this.a.zzadm = this.a.zzyn | this.a.zzadm;
        this.a.zzadm = this.a.zzadp ^ this.a.zzadm;
        this.a.zzadm = this.a.zzzj | this.a.zzadm;
        this.a.zzadm = this.a.zzaby ^ this.a.zzadm;
        this.a.zzzu = this.a.zzadm ^ this.a.zzzu;
        // zzaby, zzadp, zzaen and zzacc all begin as zzzt & zzaap & ~zzzl and are then developed
        // separately. Their starting value must be taken before zzadm is reused.
        this.a.zzadm = this.a.zzzt & this.a.zzaap;
        this.a.zzaby = this.a.zzadm & ~this.a.zzzl;
        this.a.zzadp = this.a.zzadm & ~this.a.zzzl;
        this.a.zzaen = this.a.zzadm & ~this.a.zzzl;
        this.a.zzaen = this.a.zzaen & ~this.a.zzyn;
        this.a.zzaen = this.a.zzacc ^ this.a.zzaen;
        this.a.zzacc = this.a.zzadm & ~this.a.zzzl;
        this.a.zzabx = this.a.zzaap ^ this.a.zzzt;
        this.a.zzaby = this.a.zzabx ^ this.a.zzaby;
        this.a.zzaby = this.a.zzyn & this.a.zzaby;
        this.a.zzaeo = this.a.zzabx & ~this.a.zzzl;
        this.a.zzaep = this.a.zzabx ^ this.a.zzzl;
        this.a.zzabf = this.a.zzaep ^ this.a.zzabf;
        this.a.zzaep = this.a.zzaco & this.a.zzaap;
        this.a.zzaep = this.a.zzacp ^ this.a.zzaep;
        this.a.zzaco = this.a.zzaco & this.a.zzaap;
        this.a.zzaco = this.a.zzabo ^ this.a.zzaco;
        this.a.zzaco = this.a.zzaco | this.a.zzyn;
        this.a.zzaco = this.a.zzaep ^ this.a.zzaco;
        this.a.zzaco = this.a.zzaco & ~this.a.zzzj;
        // zzaep becomes zzzt & ~zzaap, and zzabo becomes zzzt & ~zzaep, which equals zzzt & zzaap.
        // zzabo is read three times and rebuilt twice before it settles into zzabp.
        this.a.zzaep = this.a.zzzt & ~this.a.zzaap;
        this.a.zzabo = this.a.zzzt & ~this.a.zzaep;
        this.a.zzadr = this.a.zzabo ^ this.a.zzadr;
        this.a.zzadp = this.a.zzabo ^ this.a.zzadp;
        this.a.zzacp = this.a.zzyn & ~this.a.zzadp;
        this.a.zzado = this.a.zzadp ^ this.a.zzado;
        this.a.zzadp = this.a.zzzl | this.a.zzabo;
        this.a.zzadp = this.a.zzabx ^ this.a.zzadp;
        this.a.zzaby = this.a.zzadp ^ this.a.zzaby;
        this.a.zzadp = this.a.zzzl | this.a.zzabo;
        this.a.zzadp = this.a.zzzt ^ this.a.zzadp;
        this.a.zzadp = this.a.zzyn & ~this.a.zzadp;
        this.a.zzadp = this.a.zzadr ^ this.a.zzadp;
        this.a.zzabo = this.a.zzzl | this.a.zzabo;
        this.a.zzabo = this.a.zzadm ^ this.a.zzabo;
        this.a.zzabp = this.a.zzabo ^ this.a.zzabp;
        this.a.zzadm = this.a.zzaep & ~this.a.zzzl;
        this.a.zzadm = this.a.zzzt ^ this.a.zzadm;
        this.a.zzadr = this.a.zzyn | this.a.zzadm;
        this.a.zzadr = this.a.zzzt ^ this.a.zzadr;
        this.a.zzadm = this.a.zzyn & this.a.zzadm;
        // zzaeq is set from zzaep ^ zzzl only to feed zzabc, and is then rebuilt as zzzl | zzaep.
        // The second form gates zzabx through zzyn and zzyv.
        this.a.zzaeq = this.a.zzaep ^ this.a.zzzl;
        this.a.zzabc = this.a.zzaeq ^ this.a.zzabc;
        this.a.zzaeq = this.a.zzzl | this.a.zzaep;
        this.a.zzaeq = this.a.zzabx ^ this.a.zzaeq;
        this.a.zzabx = this.a.zzyn & this.a.zzaeq;
        this.a.zzabx = this.a.zzyv | this.a.zzabx;
        this.a.zzadm = this.a.zzaeq ^ this.a.zzadm;
        // zzabq goes through zzaap, zzacu and zzyn, and with zzaco it forms the term folded into
        // zzyk. zzyk is not used as a mask again in this call.
        this.a.zzabq = this.a.zzaap | this.a.zzabq;
        this.a.zzabq = this.a.zzacu ^ this.a.zzabq;
        this.a.zzabq = this.a.zzabq & ~this.a.zzyn;
        this.a.zzabq = this.a.zzaba ^ this.a.zzabq;
        this.a.zzaco = this.a.zzabq ^ this.a.zzaco;
        this.a.zzyk = this.a.zzaco ^ this.a.zzyk;
        this.a.zzaco = this.a.zzzl | this.a.zzaap;
        this.a.zzaco = this.a.zzaep ^ this.a.zzaco;
        // zzaep is rebuilt as zzaap | zzzt and XORed into zzacc, zzaem and zzaeo before it is
        // masked by zzyn. Those three reads need the unmasked value.
        this.a.zzaep = this.a.zzaap | this.a.zzzt;
        this.a.zzacc = this.a.zzaep ^ this.a.zzacc;
        this.a.zzacp = this.a.zzacc ^ this.a.zzacp;
        this.a.zzaem = this.a.zzaep ^ this.a.zzaem;
        this.a.zzaeo = this.a.zzaep ^ this.a.zzaeo;
        this.a.zzaeo = this.a.zzyn & ~this.a.zzaeo;
        this.a.zzaeo = this.a.zzabo ^ this.a.zzaeo;
        this.a.zzaep = this.a.zzyn & ~this.a.zzaep;
        this.a.zzaep = this.a.zzaco ^ this.a.zzaep;
        // zzabu gathers zzabd and zzabb under zzzj and is folded into zzyy.
        this.a.zzabd = this.a.zzabd & this.a.zzaap;
        this.a.zzabu = this.a.zzabd ^ this.a.zzabu;
        this.a.zzabu = this.a.zzzj | this.a.zzabu;
        this.a.zzabu = this.a.zzabb ^ this.a.zzabu;
        this.a.zzyy = this.a.zzabu ^ this.a.zzyy;
        // zzacl ends by taking zzzc through XOR. zzzc is overwritten and used as scratch only
        // afterwards.
        this.a.zzacl = this.a.zzacl & ~this.a.zzaap;
        this.a.zzacl = this.a.zzabi ^ this.a.zzacl;
        this.a.zzacl = this.a.zzacl & ~this.a.zzyn;
        this.a.zzacl = this.a.zzabm ^ this.a.zzacl;
        this.a.zzacl = this.a.zzacl & ~this.a.zzzj;
        this.a.zzacl = this.a.zzacw ^ this.a.zzacl;
        this.a.zzacl = this.a.zzacl ^ this.a.zzzc;
        // zzacw is zzyu & zzzs, and zzabm starts from zzyu & ~zzacw, which is zzyu & ~zzzs. The
        // zzabm, zzace and zzacg chains combine into the term folded into zzaad.
        this.a.zzacw = this.a.zzyu & this.a.zzzs;
        this.a.zzabm = this.a.zzyu & ~this.a.zzacw;
        this.a.zzabm = this.a.zzaao & ~this.a.zzabm;
        this.a.zzabm = this.a.zzabz ^ this.a.zzabm;
        this.a.zzabm = this.a.zzym & ~this.a.zzabm;
        this.a.zzabm = this.a.zzzk & ~this.a.zzabm;
        this.a.zzadh = this.a.zzacw ^ this.a.zzadh;
        this.a.zzadh = this.a.zzym | this.a.zzadh;
        this.a.zzadh = this.a.zzzs ^ this.a.zzadh;
        this.a.zzace = this.a.zzadh ^ this.a.zzace;
        this.a.zzace = this.a.zzzc & ~this.a.zzace;
        this.a.zzzc = this.a.zzaao & ~this.a.zzacw;
        this.a.zzzc = this.a.zzym & ~this.a.zzzc;
        this.a.zzzc = this.a.zzabn ^ this.a.zzzc;
        this.a.zzabm = this.a.zzzc ^ this.a.zzabm;
        this.a.zzacg = this.a.zzabm ^ this.a.zzacg;
        this.a.zzaad = this.a.zzacg ^ this.a.zzaad;
        // With zzaad updated, this block builds combinations of zzyr, zzaad and zzzn, masked by
        // zzaal. zzacg = zzyr & ~zzaad, zzaco = zzaad ^ zzyr and zzacc = zzaad & zzyr are reused
        // repeatedly until the zzadi step closes the block.
        this.a.zzacg = this.a.zzyr & ~this.a.zzaad;
        this.a.zzabm = this.a.zzzn & this.a.zzacg;
        this.a.zzzc = this.a.zzzn & ~this.a.zzacg;
        this.a.zzzc = this.a.zzzc & ~this.a.zzaal;
        this.a.zzabn = this.a.zzzn & this.a.zzacg;
        this.a.zzabg = this.a.zzabn ^ this.a.zzabg;
        this.a.zzadh = this.a.zzyr & ~this.a.zzacg;
        this.a.zzabz = this.a.zzzn & ~this.a.zzadh;
        this.a.zzabk = this.a.zzadh ^ this.a.zzabk;
        this.a.zzabi = this.a.zzaal | this.a.zzadh;
        this.a.zzabi = this.a.zzadh ^ this.a.zzabi;
        this.a.zzabu = this.a.zzadh & ~this.a.zzaal;
        this.a.zzadh = this.a.zzzn & ~this.a.zzadh;
        this.a.zzabb = this.a.zzzn & ~this.a.zzacg;
        this.a.zzabs = this.a.zzacg ^ this.a.zzabs;
        this.a.zzabd = this.a.zzabs & ~this.a.zzaal;
        this.a.zzaco = this.a.zzaad ^ this.a.zzyr;
        this.a.zzadh = this.a.zzaco ^ this.a.zzadh;
        this.a.zzabu = this.a.zzadh ^ this.a.zzabu;
        this.a.zzadh = this.a.zzzn & ~this.a.zzaco;
        this.a.zzabo = this.a.zzzn & this.a.zzaad;
        this.a.zzabo = this.a.zzaco ^ this.a.zzabo;
        this.a.zzabo = this.a.zzabo ^ this.a.zzaal;
        this.a.zzacc = this.a.zzaad & this.a.zzyr;
        this.a.zzabq = this.a.zzzn & this.a.zzacc;
        this.a.zzabz = this.a.zzacc ^ this.a.zzabz;
        this.a.zzabz = this.a.zzabz & ~this.a.zzaal;
        this.a.zzabz = this.a.zzabn ^ this.a.zzabz;
        this.a.zzacc = this.a.zzzn & this.a.zzacc;
        this.a.zzabn = this.a.zzyr | this.a.zzaad;
        this.a.zzabm = this.a.zzabn ^ this.a.zzabm;
        this.a.zzabq = this.a.zzabn ^ this.a.zzabq;
        this.a.zzabq = this.a.zzaal & ~this.a.zzabq;
        this.a.zzabq = this.a.zzabs ^ this.a.zzabq;
        this.a.zzabs = this.a.zzzn & ~this.a.zzabn;
        this.a.zzaba = this.a.zzaad & ~this.a.zzyr;
        this.a.zzacu = this.a.zzzn & this.a.zzaba;
        this.a.zzacu = this.a.zzaco ^ this.a.zzacu;
        this.a.zzzc = this.a.zzacu ^ this.a.zzzc;
        this.a.zzacu = this.a.zzzn & this.a.zzaba;
        this.a.zzacu = this.a.zzabn ^ this.a.zzacu;
        this.a.zzacu = this.a.zzaal & ~this.a.zzacu;
        this.a.zzabn = this.a.zzyr | this.a.zzaba;
        this.a.zzadh = this.a.zzabn ^ this.a.zzadh;
        this.a.zzabd = this.a.zzadh ^ this.a.zzabd;
        this.a.zzabs = this.a.zzabn ^ this.a.zzabs;
        this.a.zzadh = this.a.zzabs & ~this.a.zzaal;
        this.a.zzadh = this.a.zzabm ^ this.a.zzadh;
        this.a.zzacu = this.a.zzabs ^ this.a.zzacu;
        this.a.zzabb = this.a.zzabn ^ this.a.zzabb;
        this.a.zzabb = this.a.zzabb & ~this.a.zzaal;
        this.a.zzabb = this.a.zzacc ^ this.a.zzabb;
        this.a.zzaba = this.a.zzzn & ~this.a.zzaba;
        this.a.zzaba = this.a.zzacg ^ this.a.zzaba;
        this.a.zzadi = this.a.zzaba ^ this.a.zzadi;
        // zzacw is overwritten from zzaao and zzaay, then passed through zzadq, zzabv and zzace
        // into zzaab.
        this.a.zzacw = this.a.zzaao & ~this.a.zzacw;
        this.a.zzacw = this.a.zzaay ^ this.a.zzacw;
        this.a.zzadq = this.a.zzacw ^ this.a.zzadq;
        this.a.zzabv = this.a.zzadq ^ this.a.zzabv;
        this.a.zzace = this.a.zzabv ^ this.a.zzace;
        this.a.zzaab = this.a.zzace ^ this.a.zzaab;
        // This block combines zzaab with the zzyp and zzaaj terms saved earlier (zzabj, zzacz,
        // zzadt, zzabe, zzabt, zzach). Each is masked by zzzl, zzzt and zzaar, and the block ends
        // in the term folded into zzze.
        this.a.zzace = this.a.zzaab & this.a.zzabj;
        this.a.zzace = this.a.zzzl | this.a.zzace;
        this.a.zzabv = this.a.zzaab & this.a.zzabj;
        this.a.zzabv = this.a.zzabt ^ this.a.zzabv;
        this.a.zzadq = this.a.zzaab & ~this.a.zzacz;
        this.a.zzadq = this.a.zzadq & ~this.a.zzzl;
        this.a.zzacw = this.a.zzaab & this.a.zzyp;
        this.a.zzacw = this.a.zzaaj ^ this.a.zzacw;
        this.a.zzacw = this.a.zzacw & ~this.a.zzzl;
        this.a.zzaay = this.a.zzaab & ~this.a.zzabe;
        this.a.zzaay = this.a.zzyp ^ this.a.zzaay;
        this.a.zzacg = this.a.zzaab & this.a.zzadt;
        this.a.zzacg = this.a.zzacg & ~this.a.zzzl;
        this.a.zzacg = this.a.zzabv ^ this.a.zzacg;
        this.a.zzacg = this.a.zzacg | this.a.zzzt;
        this.a.zzabv = this.a.zzaab & this.a.zzadt;
        this.a.zzabv = this.a.zzabt ^ this.a.zzabv;
        this.a.zzabv = this.a.zzzl & ~this.a.zzabv;
        this.a.zzabe = this.a.zzaab & ~this.a.zzabe;
        this.a.zzabe = this.a.zzabj ^ this.a.zzabe;
        this.a.zzacc = this.a.zzaab & ~this.a.zzadt;
        this.a.zzach = this.a.zzaab & ~this.a.zzach;
        this.a.zzach = this.a.zzyp ^ this.a.zzach;
        this.a.zzach = this.a.zzzl | this.a.zzach;
        this.a.zzach = this.a.zzaaj ^ this.a.zzach;
        this.a.zzach = this.a.zzach & ~this.a.zzzt;
        this.a.zzabn = this.a.zzaab & this.a.zzyp;
        this.a.zzabn = this.a.zzacz ^ this.a.zzabn;
        this.a.zzabs = this.a.zzzl & ~this.a.zzabn;
        this.a.zzabn = this.a.zzzl & this.a.zzabn;
        this.a.zzabt = this.a.zzabt ^ this.a.zzaab;
        this.a.zzabn = this.a.zzabt ^ this.a.zzabn;
        this.a.zzabm = this.a.zzabt & ~this.a.zzzl;
        this.a.zzaco = this.a.zzzl | this.a.zzabt;
        this.a.zzaco = this.a.zzaay ^ this.a.zzaco;
        this.a.zzaay = this.a.zzaab & this.a.zzacz;
        this.a.zzaeq = this.a.zzaay & ~this.a.zzzl;
        this.a.zzaeq = this.a.zzacc ^ this.a.zzaeq;
        this.a.zzaeq = this.a.zzaar | this.a.zzaeq;
        this.a.zzaay = this.a.zzaay & ~this.a.zzzl;
        this.a.zzaay = this.a.zzaaj ^ this.a.zzaay;
        this.a.zzaay = this.a.zzaay & ~this.a.zzzt;
        this.a.zzacz = this.a.zzaab & this.a.zzacz;
        this.a.zzacz = this.a.zzabj ^ this.a.zzacz;
        this.a.zzabj = this.a.zzacz & ~this.a.zzzl;
        this.a.zzabj = this.a.zzabt ^ this.a.zzabj;
        this.a.zzaay = this.a.zzabj ^ this.a.zzaay;
        this.a.zzace = this.a.zzacz ^ this.a.zzace;
        this.a.zzacg = this.a.zzace ^ this.a.zzacg;
        this.a.zzaeq = this.a.zzacg ^ this.a.zzaeq;
        this.a.zzze = this.a.zzaeq ^ this.a.zzze;
        // zzaeq and zzace both equal zzzu & ~zzze here, and zzacg is zzzu & zzze. All three are
        // reworked once zzzm is updated.
        this.a.zzaeq = this.a.zzzu & ~this.a.zzze;
        this.a.zzacg = this.a.zzzu & this.a.zzze;
        this.a.zzace = this.a.zzzu & ~this.a.zzze;
        this.a.zzabv = this.a.zzacz ^ this.a.zzabv;
        this.a.zzabv = this.a.zzzt | this.a.zzabv;
        this.a.zzabv = this.a.zzabn ^ this.a.zzabv;
        this.a.zzabn = this.a.zzaab & this.a.zzaaj;
        this.a.zzabn = this.a.zzyp ^ this.a.zzabn;
        this.a.zzacq = this.a.zzabn ^ this.a.zzacq;
        this.a.zzach = this.a.zzacq ^ this.a.zzach;
        // zzacq becomes zzadt ^ zzaab. It feeds zzabs, which finally absorbs zzaao, and zzacw,
        // which runs through zzaar into zzyq.
        this.a.zzacq = this.a.zzadt ^ this.a.zzaab;
        this.a.zzabs = this.a.zzacq ^ this.a.zzabs;
        this.a.zzabs = this.a.zzabs & ~this.a.zzzt;
        this.a.zzabs = this.a.zzadq ^ this.a.zzabs;
        this.a.zzabs = this.a.zzabs | this.a.zzaar;
        this.a.zzabs = this.a.zzaay ^ this.a.zzabs;
        this.a.zzabs = this.a.zzabs ^ this.a.zzaao;
        this.a.zzacw = this.a.zzacq ^ this.a.zzacw;
        this.a.zzacw = this.a.zzacw | this.a.zzzt;
        this.a.zzacw = this.a.zzaco ^ this.a.zzacw;
        this.a.zzacw = this.a.zzacw & ~this.a.zzaar;
        this.a.zzacw = this.a.zzabv ^ this.a.zzacw;
        this.a.zzyq = this.a.zzacw ^ this.a.zzyq;
        this.a.zzacw = this.a.zzaab & ~this.a.zzyp;
        this.a.zzacw = this.a.zzadt ^ this.a.zzacw;
        this.a.zzabm = this.a.zzacw ^ this.a.zzabm;
        this.a.zzabm = this.a.zzabm | this.a.zzzt;
        this.a.zzabm = this.a.zzabe ^ this.a.zzabm;
        this.a.zzabm = this.a.zzabm | this.a.zzaar;
        this.a.zzabm = this.a.zzach ^ this.a.zzabm;
        this.a.zzaae = this.a.zzabm ^ this.a.zzaae;
        // zzadb and zzadj each read their own old value. They are folded into zzaaf and zzaag,
        // which drive the block that follows.
        this.a.zzadb = this.a.zzzs & ~this.a.zzadb;
        this.a.zzadb = this.a.zzadd ^ this.a.zzadb;
        this.a.zzaaf = this.a.zzadb ^ this.a.zzaaf;
        this.a.zzadj = this.a.zzads ^ this.a.zzadj;
        this.a.zzaag = this.a.zzadj ^ this.a.zzaag;
        // This block builds combinations of zzzy, zzaag and zzzq, masked by zzym, zzzi and zzaao.
        // zzzi is read throughout here and is updated only further down, so these reads see its
        // value from before that update.
        this.a.zzadj = this.a.zzzy ^ this.a.zzaag;
        this.a.zzads = this.a.zzzq & this.a.zzadj;
        this.a.zzads = this.a.zzym & this.a.zzads;
        this.a.zzads = this.a.zzabw ^ this.a.zzads;
        this.a.zzadb = this.a.zzzq & this.a.zzadj;
        this.a.zzadd = this.a.zzadj ^ this.a.zzzq;
        this.a.zzaaw = this.a.zzadd ^ this.a.zzaaw;
        this.a.zzadd = this.a.zzym & ~this.a.zzadd;
        this.a.zzadd = this.a.zzacd ^ this.a.zzadd;
        this.a.zzadd = this.a.zzadd & ~this.a.zzzi;
        this.a.zzadd = this.a.zzaag ^ this.a.zzadd;
        this.a.zzadd = this.a.zzadd & ~this.a.zzaao;
        this.a.zzade = this.a.zzaag ^ this.a.zzade;
        this.a.zzabm = this.a.zzym & ~this.a.zzade;
        this.a.zzabm = this.a.zzabw ^ this.a.zzabm;
        this.a.zzabm = this.a.zzabm & ~this.a.zzzi;
        this.a.zzade = this.a.zzym & this.a.zzade;
        this.a.zzabw = this.a.zzzq & ~this.a.zzaag;
        this.a.zzach = this.a.zzzy | this.a.zzaag;
        this.a.zzabe = this.a.zzzq & ~this.a.zzach;
        this.a.zzabe = this.a.zzaag ^ this.a.zzabe;
        this.a.zzabw = this.a.zzach ^ this.a.zzabw;
        this.a.zzabw = this.a.zzym & ~this.a.zzabw;
        this.a.zzach = this.a.zzzq & ~this.a.zzach;
        this.a.zzach = this.a.zzadj ^ this.a.zzach;
        this.a.zzach = this.a.zzach & ~this.a.zzym;
        // zzadt becomes zzaag & ~(zzaag & ~zzzy), which is zzaag & zzzy. With zzaag = 0b1100 and
        // zzzy = 0b1010, zzacw = 0b0100 and zzadt = 0b1000.
        this.a.zzacw = this.a.zzaag & ~this.a.zzzy;
        this.a.zzadt = this.a.zzaag & ~this.a.zzacw;
        this.a.zzabv = this.a.zzzq & ~this.a.zzacw;
        this.a.zzabv = this.a.zzzy ^ this.a.zzabv;
        this.a.zzabv = this.a.zzym & ~this.a.zzabv;
        this.a.zzabv = this.a.zzabe ^ this.a.zzabv;
        this.a.zzabv = this.a.zzabv & ~this.a.zzzi;
        this.a.zzabe = this.a.zzzq & this.a.zzacw;
        this.a.zzabe = this.a.zzacw ^ this.a.zzabe;
        this.a.zzade = this.a.zzabe ^ this.a.zzade;
        this.a.zzade = this.a.zzzi | this.a.zzade;
        this.a.zzack = this.a.zzacw ^ this.a.zzack;
        this.a.zzabw = this.a.zzack ^ this.a.zzabw;
        this.a.zzabw = this.a.zzabw & ~this.a.zzzi;
        this.a.zzabw = this.a.zzads ^ this.a.zzabw;
        this.a.zzabw = this.a.zzabw & ~this.a.zzaao;
        this.a.zzacw = this.a.zzzq & ~this.a.zzacw;
        this.a.zzacw = this.a.zzadj ^ this.a.zzacw;
        this.a.zzadj = this.a.zzym & ~this.a.zzacw;
        this.a.zzadj = this.a.zzacd ^ this.a.zzadj;
        this.a.zzadj = this.a.zzzi & ~this.a.zzadj;
        this.a.zzacw = this.a.zzym & this.a.zzacw;
        this.a.zzacd = this.a.zzzy & ~this.a.zzaag;
        this.a.zzads = this.a.zzym & this.a.zzacd;
        this.a.zzads = this.a.zzacd ^ this.a.zzads;
        this.a.zzads = this.a.zzads & ~this.a.zzzi;
        this.a.zzack = this.a.zzaag | this.a.zzacd;
        this.a.zzabe = this.a.zzzq & this.a.zzack;
        this.a.zzabe = this.a.zzacd ^ this.a.zzabe;
        this.a.zzabe = this.a.zzabe & ~this.a.zzym;
        this.a.zzabe = this.a.zzzi | this.a.zzabe;
        this.a.zzabe = this.a.zzaaw ^ this.a.zzabe;
        this.a.zzabw = this.a.zzabe ^ this.a.zzabw;
        this.a.zzzd = this.a.zzabw ^ this.a.zzzd;
        // With zzzd updated, the partial terms zzadp, zzadr, zzaby, zzabp, zzado, zzaep and zzacr
        // are each masked or ORed with zzzd and combined with zzyv. These steps update zzaac,
        // zzzi, zzaaa and zzzw.
        this.a.zzadp = this.a.zzadp & ~this.a.zzzd;
        this.a.zzadp = this.a.zzabf ^ this.a.zzadp;
        this.a.zzabx = this.a.zzadp ^ this.a.zzabx;
        this.a.zzaac = this.a.zzabx ^ this.a.zzaac;
        this.a.zzadr = this.a.zzzd | this.a.zzadr;
        this.a.zzadr = this.a.zzadm ^ this.a.zzadr;
        this.a.zzaby = this.a.zzaby & ~this.a.zzzd;
        this.a.zzaby = this.a.zzacp ^ this.a.zzaby;
        this.a.zzabp = this.a.zzzd | this.a.zzabp;
        this.a.zzabp = this.a.zzabc ^ this.a.zzabp;
        this.a.zzado = this.a.zzado & ~this.a.zzzd;
        this.a.zzado = this.a.zzaeo ^ this.a.zzado;
        this.a.zzado = this.a.zzyv | this.a.zzado;
        this.a.zzado = this.a.zzadr ^ this.a.zzado;
        this.a.zzzi = this.a.zzado ^ this.a.zzzi;
        this.a.zzaep = this.a.zzzd | this.a.zzaep;
        this.a.zzaep = this.a.zzaem ^ this.a.zzaep;
        this.a.zzaep = this.a.zzaep & ~this.a.zzyv;
        this.a.zzaep = this.a.zzabp ^ this.a.zzaep;
        this.a.zzaaa = this.a.zzaep ^ this.a.zzaaa;
        this.a.zzacr = this.a.zzzd | this.a.zzacr;
        this.a.zzacr = this.a.zzaen ^ this.a.zzacr;
        this.a.zzacr = this.a.zzacr & ~this.a.zzyv;
        this.a.zzacr = this.a.zzaby ^ this.a.zzacr;
        this.a.zzzw = this.a.zzacr ^ this.a.zzzw;
        // zzacr, zzaby and zzaen all start as zzyq & zzzw. zzabp becomes the three-way XOR zzzw ^
        // zzyq ^ zzyy.
        this.a.zzacr = this.a.zzyq & this.a.zzzw;
        this.a.zzaby = this.a.zzyq & this.a.zzzw;
        this.a.zzaen = this.a.zzyq & this.a.zzzw;
        this.a.zzaen = this.a.zzzw ^ this.a.zzaen;
        this.a.zzaep = this.a.zzyy | this.a.zzzw;
        this.a.zzabp = this.a.zzzw ^ this.a.zzyq;
        this.a.zzabp = this.a.zzabp ^ this.a.zzyy;
        // zzaem = zzzy ^ (zzzq & zzack) feeds zzach, zzade, zzacw, zzabv and zzadj. The chain ends
        // with zzadd folded into zzyz.
        this.a.zzaem = this.a.zzzq & this.a.zzack;
        this.a.zzaem = this.a.zzzy ^ this.a.zzaem;
        this.a.zzach = this.a.zzaem ^ this.a.zzach;
        this.a.zzade = this.a.zzach ^ this.a.zzade;
        this.a.zzacw = this.a.zzaem ^ this.a.zzacw;
        this.a.zzabv = this.a.zzacw ^ this.a.zzabv;
        this.a.zzadj = this.a.zzacw ^ this.a.zzadj;
        this.a.zzadd = this.a.zzadj ^ this.a.zzadd;
        this.a.zzyz = this.a.zzadd ^ this.a.zzyz;
        // This block combines the zzyr, zzzx and zzaat terms saved earlier with zzyz, masks them
        // by zzzh and zzzp, and ends in the term folded into zzzm.
        this.a.zzyx = this.a.zzyz & this.a.zzyx;
        this.a.zzyx = this.a.zzadx ^ this.a.zzyx;
        this.a.zzyx = this.a.zzzh & ~this.a.zzyx;
        this.a.zzaci = this.a.zzaci | this.a.zzyz;
        this.a.zzaci = this.a.zzaej ^ this.a.zzaci;
        this.a.zzadx = this.a.zzzx | this.a.zzyz;
        this.a.zzadx = this.a.zzaej ^ this.a.zzadx;
        this.a.zzadx = this.a.zzzh & ~this.a.zzadx;
        this.a.zzadx = this.a.zzaci ^ this.a.zzadx;
        this.a.zzadx = this.a.zzzp & this.a.zzadx;
        this.a.zzaci = this.a.zzyz & ~this.a.zzacj;
        this.a.zzaci = this.a.zzaeg ^ this.a.zzaci;
        this.a.zzaea = this.a.zzaci ^ this.a.zzaea;
        this.a.zzaea = this.a.zzzp & this.a.zzaea;
        this.a.zzaci = this.a.zzyz & ~this.a.zzaaz;
        this.a.zzaci = this.a.zzacs ^ this.a.zzaci;
        this.a.zzaaz = this.a.zzyz & this.a.zzaaz;
        this.a.zzaaz = this.a.zzaat ^ this.a.zzaaz;
        this.a.zzaaz = this.a.zzzh & this.a.zzaaz;
        this.a.zzaaz = this.a.zzaci ^ this.a.zzaaz;
        this.a.zzacj = this.a.zzyz & this.a.zzacj;
        this.a.zzacj = this.a.zzaed ^ this.a.zzacj;
        this.a.zzaeh = this.a.zzacj ^ this.a.zzaeh;
        this.a.zzaea = this.a.zzaeh ^ this.a.zzaea;
        this.a.zzzm = this.a.zzaea ^ this.a.zzzm;
        // With zzzm updated, this block forms combinations of zzzm, zzze and zzzu. zzadd reduces
        // to zzzm | zzzu, since zzzm ^ (zzzu & ~zzzm) sets exactly those bits. zzach is first zzzm
        // ^ zzze and then masked.
        this.a.zzaea = this.a.zzzm | this.a.zzze;
        this.a.zzaeh = this.a.zzzu & ~this.a.zzaea;
        this.a.zzacj = this.a.zzzu & ~this.a.zzaea;
        this.a.zzacj = this.a.zzze ^ this.a.zzacj;
        this.a.zzaed = this.a.zzzu & ~this.a.zzzm;
        this.a.zzaci = this.a.zzzu & ~this.a.zzzm;
        this.a.zzacs = this.a.zzzm & ~this.a.zzaac;
        this.a.zzaeg = this.a.zzzu & this.a.zzzm;
        this.a.zzadd = this.a.zzzm & this.a.zzze;
        this.a.zzaeq = this.a.zzadd ^ this.a.zzaeq;
        this.a.zzadd = this.a.zzzu & ~this.a.zzzm;
        this.a.zzadd = this.a.zzzm ^ this.a.zzadd;
        this.a.zzadj = this.a.zzadd & ~this.a.zzaac;
        this.a.zzacw = this.a.zzze & ~this.a.zzzm;
        this.a.zzaem = this.a.zzzu & ~this.a.zzacw;
        this.a.zzaem = this.a.zzaea ^ this.a.zzaem;
        this.a.zzaea = this.a.zzacw ^ this.a.zzzu;
        this.a.zzacw = this.a.zzze & ~this.a.zzacw;
        this.a.zzacw = this.a.zzzu & ~this.a.zzacw;
        this.a.zzach = this.a.zzzm ^ this.a.zzze;
        this.a.zzacg = this.a.zzach ^ this.a.zzacg;
        this.a.zzacw = this.a.zzach ^ this.a.zzacw;
        this.a.zzach = this.a.zzzu & ~this.a.zzach;
        this.a.zzach = this.a.zzze ^ this.a.zzach;
        this.a.zzado = this.a.zzzm & ~this.a.zzze;
        this.a.zzadr = this.a.zzzu & this.a.zzado;
        this.a.zzadr = this.a.zzzm ^ this.a.zzadr;
        this.a.zzaeo = this.a.zzze | this.a.zzado;
        this.a.zzaeh = this.a.zzaeo ^ this.a.zzaeh;
        this.a.zzado = this.a.zzzu & this.a.zzado;
        this.a.zzado = this.a.zzze ^ this.a.zzado;
        this.a.zzace = this.a.zzzm ^ this.a.zzace;
        // The remaining zzyz terms update zzzq, zzaam and zzaai. zzadx is then reused for zzaam &
        // ~zzyk.
        this.a.zzaej = this.a.zzyz & ~this.a.zzaej;
        this.a.zzaei = this.a.zzaej ^ this.a.zzaei;
        this.a.zzaei = this.a.zzzp & ~this.a.zzaei;
        this.a.zzaei = this.a.zzaaz ^ this.a.zzaei;
        this.a.zzzq = this.a.zzaei ^ this.a.zzzq;
        this.a.zzaeb = this.a.zzyz & ~this.a.zzaeb;
        this.a.zzaeb = this.a.zzael ^ this.a.zzaeb;
        this.a.zzaef = this.a.zzaeb ^ this.a.zzaef;
        this.a.zzaec = this.a.zzyz & ~this.a.zzaec;
        this.a.zzaec = this.a.zzaek ^ this.a.zzaec;
        this.a.zzyx = this.a.zzaec ^ this.a.zzyx;
        this.a.zzadx = this.a.zzyx ^ this.a.zzadx;
        this.a.zzaam = this.a.zzadx ^ this.a.zzaam;
        this.a.zzadx = this.a.zzaam & ~this.a.zzyk;
        this.a.zzacf = this.a.zzyz & this.a.zzacf;
        this.a.zzacf = this.a.zzaee ^ this.a.zzacf;
        this.a.zzacm = this.a.zzacf ^ this.a.zzacm;
        this.a.zzacm = this.a.zzzp & ~this.a.zzacm;
        this.a.zzacm = this.a.zzaef ^ this.a.zzacm;
        this.a.zzaai = this.a.zzacm ^ this.a.zzaai;
        // zzadb and zzads combine zzack, zzym and zzaao into the term folded into zzyl. The
        // closing block reads that new zzyl.
        this.a.zzadb = this.a.zzack ^ this.a.zzadb;
        this.a.zzadb = this.a.zzym & this.a.zzadb;
        this.a.zzadb = this.a.zzadt ^ this.a.zzadb;
        this.a.zzads = this.a.zzadb ^ this.a.zzads;
        this.a.zzads = this.a.zzaao | this.a.zzads;
        this.a.zzads = this.a.zzabv ^ this.a.zzads;
        this.a.zzyl = this.a.zzads ^ this.a.zzyl;
        // This block builds combinations of the new zzyl with zzaan, zzzx, zzzb, zzyt and zzzj,
        // masked by zzaav, zzaaf and zzzr. Fields such as zzacf, zzaef, zzabe and zzyx keep the
        // values written here when the call returns.
        this.a.zzads = this.a.zzaan & ~this.a.zzyl;
        this.a.zzabv = this.a.zzads ^ this.a.zzzx;
        this.a.zzadb = this.a.zzads & ~this.a.zzzx;
        this.a.zzacm = this.a.zzyt ^ this.a.zzyl;
        this.a.zzaef = this.a.zzzb | this.a.zzacm;
        this.a.zzadg = this.a.zzacm ^ this.a.zzadg;
        this.a.zzadg = this.a.zzzj & this.a.zzadg;
        this.a.zzacf = this.a.zzacm & ~this.a.zzzb;
        this.a.zzacf = this.a.zzacm ^ this.a.zzacf;
        this.a.zzacb = this.a.zzacf ^ this.a.zzacb;
        this.a.zzacb = this.a.zzaav & ~this.a.zzacb;
        this.a.zzacf = this.a.zzacf & this.a.zzzj;
        this.a.zzaee = this.a.zzacm ^ this.a.zzzb;
        this.a.zzada = this.a.zzyl ^ this.a.zzada;
        this.a.zzabr = this.a.zzada ^ this.a.zzabr;
        this.a.zzada = this.a.zzyt & this.a.zzyl;
        this.a.zzacf = this.a.zzada ^ this.a.zzacf;
        this.a.zzacf = this.a.zzaav & this.a.zzacf;
        this.a.zzyx = this.a.zzada ^ this.a.zzzb;
        this.a.zzyx = this.a.zzzj | this.a.zzyx;
        this.a.zzadc = this.a.zzada ^ this.a.zzadc;
        this.a.zzaec = this.a.zzadc & ~this.a.zzzj;
        this.a.zzaec = this.a.zzaec & this.a.zzaav;
        this.a.zzadc = this.a.zzzj & ~this.a.zzadc;
        this.a.zzaek = this.a.zzyl & ~this.a.zzada;
        this.a.zzaeb = this.a.zzada & ~this.a.zzzb;
        this.a.zzaeb = this.a.zzyt ^ this.a.zzaeb;
        this.a.zzael = this.a.zzzx | this.a.zzyl;
        this.a.zzael = this.a.zzads ^ this.a.zzael;
        this.a.zzael = this.a.zzaav & ~this.a.zzael;
        // zzaei = zzyl | zzaan is reused for zzaaz, zzaej, zzadb, zzads and zzaeo before zzaei's
        // next rewrite, so these steps must stay after it.
        this.a.zzaei = this.a.zzyl | this.a.zzaan;
        this.a.zzaaz = this.a.zzzx | this.a.zzaei;
        this.a.zzaaz = this.a.zzaan ^ this.a.zzaaz;
        this.a.zzaej = this.a.zzaei & ~this.a.zzzx;
        this.a.zzaej = this.a.zzads ^ this.a.zzaej;
        this.a.zzadb = this.a.zzaei ^ this.a.zzadb;
        this.a.zzads = this.a.zzaei & ~this.a.zzzx;
        this.a.zzaeo = this.a.zzaei & ~this.a.zzaan;
        this.a.zzabc = this.a.zzaav | this.a.zzaeo;
        this.a.zzacp = this.a.zzzx | this.a.zzaeo;
        this.a.zzacp = this.a.zzaav & ~this.a.zzacp;
        this.a.zzadm = this.a.zzyl & ~this.a.zzzx;
        this.a.zzacp = this.a.zzadm ^ this.a.zzacp;
        this.a.zzabx = this.a.zzyl & ~this.a.zzaan;
        this.a.zzadp = this.a.zzabx & ~this.a.zzzx;
        this.a.zzadp = this.a.zzaeo ^ this.a.zzadp;
        this.a.zzabf = this.a.zzaav | this.a.zzadp;
        this.a.zzadz = this.a.zzadp ^ this.a.zzadz;
        this.a.zzadz = this.a.zzadz & ~this.a.zzaaf;
        this.a.zzadp = this.a.zzabx & ~this.a.zzzx;
        this.a.zzabw = this.a.zzzb | this.a.zzyl;
        this.a.zzabe = this.a.zzzx | this.a.zzyl;
        this.a.zzaaw = this.a.zzabe & ~this.a.zzaav;
        this.a.zzaaw = this.a.zzadm ^ this.a.zzaaw;
        this.a.zzaaw = this.a.zzaaf | this.a.zzaaw;
        this.a.zzabe = this.a.zzaav | this.a.zzabe;
        this.a.zzabe = this.a.zzadb ^ this.a.zzabe;
        this.a.zzabe = this.a.zzaaf | this.a.zzabe;
        this.a.zzabe = this.a.zzabr ^ this.a.zzabe;
        this.a.zzabr = this.a.zzyl & ~this.a.zzyt;
        this.a.zzaef = this.a.zzabr ^ this.a.zzaef;
        this.a.zzaef = this.a.zzzj & ~this.a.zzaef;
        this.a.zzadb = this.a.zzyl & ~this.a.zzzb;
        this.a.zzadb = this.a.zzabr ^ this.a.zzadb;
        this.a.zzadb = this.a.zzadb & this.a.zzzj;
        this.a.zzadb = this.a.zzada ^ this.a.zzadb;
        this.a.zzacf = this.a.zzadb ^ this.a.zzacf;
        this.a.zzacf = this.a.zzzr & ~this.a.zzacf;
        this.a.zzabr = this.a.zzyl & ~this.a.zzzx;
        this.a.zzabr = this.a.zzaeo ^ this.a.zzabr;
        this.a.zzabr = this.a.zzaav | this.a.zzabr;
        this.a.zzabr = this.a.zzaaz ^ this.a.zzabr;
        this.a.zzabr = this.a.zzabr & ~this.a.zzaaf;
        // zzaaz and zzaeo both become zzzb | zzyl. zzaeo absorbs zzacm and is consumed by zzaef
        // and zzyx before being overwritten with zzyl & ~zzzb.
        this.a.zzaaz = this.a.zzzb | this.a.zzyl;
        this.a.zzaeo = this.a.zzzb | this.a.zzyl;
        this.a.zzaeo = this.a.zzacm ^ this.a.zzaeo;
        this.a.zzaef = this.a.zzaeo ^ this.a.zzaef;
        this.a.zzaef = this.a.zzaef & ~this.a.zzaav;
        this.a.zzaef = this.a.zzadb ^ this.a.zzaef;
        this.a.zzaef = this.a.zzzr & ~this.a.zzaef;
        this.a.zzyx = this.a.zzaeo ^ this.a.zzyx;
        this.a.zzyx = this.a.zzyx ^ this.a.zzaav;
        this.a.zzaeo = this.a.zzyl & ~this.a.zzzb;
        this.a.zzadb = this.a.zzyt | this.a.zzyl;
        this.a.zzabw = this.a.zzadb ^ this.a.zzabw;
        this.a.zzabw = this.a.zzabw & ~this.a.zzzj;
        this.a.zzabw = this.a.zzada ^ this.a.zzabw;
        this.a.zzabw = this.a.zzaav & ~this.a.zzabw;
        // zzada ends as zzyt & ~zzyl, because zzadb was just set to zzyt | zzyl. With zzyt =
        // 0b0110 and zzyl = 0b0011, zzadb = 0b0111 and zzada = 0b0100.
        this.a.zzada = this.a.zzadb & ~this.a.zzyl;
    }
}
