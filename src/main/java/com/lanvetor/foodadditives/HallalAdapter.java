/*
 * Binds a list of AdditifsObj items to RecyclerView rows showing id, name, type and origin, plus a
 * rating icon, an origin icon and two coloured backgrounds. Each view holder reads the "tri" mode
 * from the "PREFS" preferences once, when it is created. onBindViewHolder uses that mode to show
 * either the type text or a risk, halal, vegetalien, vegetarien or casher icon. Icons are chosen
 * by matching fixed-length prefixes of the item's French label texts and are loaded with Picasso.
 * The risk score also colours the id strip, and position parity colours the row.
 */
package com.lanvetor.foodadditives;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

class HallalAdapter extends RecyclerView.Adapter<HallalAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it on every
     * call, so rows reflect it only when RecyclerView next asks for them.
     */
    private List<AdditifsObj> hallalList;
    private int lastAnimatedPosition = -1;
    /**
     * Milliseconds, as Animation.setDuration expects; used only for the animation started on each
     * newly inflated row.
     */
    private static final int FADE_DURATION = 300;
    /**
     * Name of the private SharedPreferences file the holder reads the "tri" key from.
     */
    private static final String PREFS = "PREFS";

    HallalAdapter(List<AdditifsObj> hallalList) {
        this.hallalList = hallalList;
    }

    /**
     * Caches one row's views and its sort mode; the hallal, casher, vege, vegan and risk fields
     * are refilled on every bind, so they describe only the item last bound to this holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id, nom, type, origine;
        String hallal, casher, vege, vegan;
        /**
         * The risk-icon branch reads riskAlergie and riskHyper back from here when the main risk
         * is 0.
         */
        int riskDiver, riskAlergie, riskHyper;
        public RelativeLayout couleur_ligne;
        public LinearLayout couleur_id;
        ImageView imageTri, imageOrigine;

        /**
         * Fixed for the holder's whole life, so a changed "tri" value only reaches rows whose
         * holders are created after the change.
         */
        String modeTri;

        MyViewHolder(View view) {
            super(view);
            id = view.findViewById(R.id.id_additif);
            type = view.findViewById(R.id.type_additif);
            nom = view.findViewById(R.id.nom_additif);
            origine = view.findViewById(R.id.origine_additif);
            imageOrigine = view.findViewById(R.id.img_origine_additif);
            imageTri = view.findViewById(R.id.image_de_tri);
            couleur_ligne = view.findViewById(R.id.couleur_ligne);
            couleur_id = view.findViewById(R.id.couleur_id);

           // When the key is absent the mode falls back to "Numéro", which matches no case in
           // onBindViewHolder's switch and so shows the type text with no icon.
           SharedPreferences settings = view.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if(settings.getString("tri", null)!=null){

                modeTri = settings.getString("tri", null);
            }else
            modeTri = "Numéro";

        }
    }

    @Override
    public HallalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView; the holder built next reads the sort
        // mode at this moment.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.halel_items, parent, false);
        // Started only when a holder is created, not on each bind, so recycled rows do not replay
        // it.
        setFadeAnimation(itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HallalAdapter.MyViewHolder holder, final int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, the same list this reads.
        final AdditifsObj additif = hallalList.get(position);
        holder.id.setText(additif.getId());
        holder.nom.setText(additif.getNom());
        holder.type.setText(additif.getType());
        holder.origine.setText(additif.getOrigine());

        //tri
        holder.hallal = additif.getHalal();
        holder.casher = additif.getCasher();
        holder.vege = additif.getVegetarien();
        holder.vegan = additif.getVegetalien();

        // These scores are copied before the mode switch and the colour strip read them, so
        // holder.riskHyper always matches additif.getRisqueHyper() during this bind.
        holder.riskDiver = additif.getRisque();
        holder.riskAlergie = additif.getRisqueAlergie();
        holder.riskHyper = additif.getRisqueHyper();


        // Every branch sets the visibility of both imageTri and type, so a recycled holder never
        // keeps the layout of the item it showed before; named modes put an icon in place of the
        // type text.
        switch (holder.modeTri) {
            case "risk":
                holder.imageTri.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.GONE);

                // Risks 1 to 5 load risque_1 to risque_5 directly; a value outside 0 to 5 reaches
                // default, which loads nothing, so imageTri keeps the drawable it already held.
                switch (additif.getRisque()) {
                    case 1:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.risque_1)
                                    .into(holder.imageTri);
                        }
                        break;
                    case 2:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.risque_2)
                                    .into(holder.imageTri);
                        }
                        break;
                    case 3:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.risque_3)
                                    .into(holder.imageTri);
                        }
                        break;
                    case 4:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.risque_4)
                                    .into(holder.imageTri);
                        }
                        break;
                    case 5:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.risque_5)
                                    .into(holder.imageTri);
                        }
                        break;
                    // Examples: allergy 3 with hyperactivity 1 gives risque_3, allergy 0 with
                    // hyperactivity 1 gives risque_1, and allergy 1 with hyperactivity 0 gives
                    // risque_0.
                    case 0: //la base c ' est #0 donc il est une union
                        // A 0 risk is combined from the other two scores. Allergy 3 or 2 wins over
                        // hyperactivity 1, and none of them gives risque_0.
                        if (holder.riskAlergie == 3 ) {

                            if (holder.imageTri != null) {
                                Picasso.with(holder.id.getContext())
                                        .load(R.drawable.risque_3)
                                        .into(holder.imageTri);
                            }

                        }else if (holder.riskAlergie == 2 ) {

                            if (holder.imageTri != null) {
                                Picasso.with(holder.id.getContext())
                                        .load(R.drawable.risque_2)
                                        .into(holder.imageTri);
                            }
                        }else if (holder.riskHyper == 1 ) {

                            if (holder.imageTri != null) {
                                Picasso.with(holder.id.getContext())
                                        .load(R.drawable.risque_1)
                                        .into(holder.imageTri);
                            }
                        }


                        else {
                            if (holder.imageTri != null) {
                                Picasso.with(holder.id.getContext())
                                        .load(R.drawable.risque_0)
                                        .into(holder.imageTri);
                            }

                        }

                        break;
                    default:
                        break;
                }

                break;


            case "halal":
                holder.imageTri.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.GONE);

                // 21 is the length of "Cet additif est halal", so labels are matched on that
                // prefix and anything after is ignored; "Cet additif est douteux..." is cut to
                // "Cet additif est doute". Halal text under 21 characters makes substring throw
                // StringIndexOutOfBoundsException.
                String texteHalal = additif.getHalal().substring(0,21);
                switch (texteHalal) {
                    case "Cet additif est doute":

                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.islam_jaune)
                                    .into(holder.imageTri);
                        }

                        break;
                    case "Cet additif est halal":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.islam_vert)
                                    .into(holder.imageTri);
                        }

                        break;
                    case "Cet additif est haram":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.islam_rouge)
                                    .into(holder.imageTri);
                        }

                        break;
                    // Any other 21-character prefix gets islam_noir.
                    default:

                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.islam_noir)
                                    .into(holder.imageTri);
                        }

                        break;
                }

                break;
            case "vegetalien":
                holder.imageTri.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.GONE);

                // 23 characters are needed so the two "Cet additif n'est pas" labels are told
                // apart by their 23rd letter, f or v; "Cet additif est douteux" is exactly 23
                // long. Text under 23 characters makes substring throw.
                String texteVegan = additif.getVegetalien().substring(0,23);

                switch (texteVegan) {
                    case "Cet additif n'est pas f":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vegan_vert)
                                    .into(holder.imageTri);
                        }
                        break;
                    case "Cet additif n'est pas v":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vegan_rouge)
                                    .into(holder.imageTri);
                        }

                        break;
                    case "Cet additif est douteux":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vegan_jaune)
                                    .into(holder.imageTri);
                        }

                        break;
                    // Unmatched prefixes get vegan_noir.
                    default:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vegan_noir)
                                    .into(holder.imageTri);
                        }

                        break;
                }

                break;
            case "vegetarien":
                holder.imageTri.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.GONE);


                // Same 23-character prefixes as the vegetalien branch, mapped to the vege_
                // drawables in the same colour order; text under 23 characters makes substring
                // throw.
                String texteVege = additif.getVegetarien().substring(0,23);
                switch (texteVege) {
                    case "Cet additif n'est pas f":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vege_vert)
                                    .into(holder.imageTri);
                        }

                        break;
                    case "Cet additif n'est pas v":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vege_rouge)
                                    .into(holder.imageTri);
                        }
                        break;

                    case "Cet additif est douteux":

                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vege_jaune)
                                    .into(holder.imageTri);
                        }
                        break;

                    default:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.vege_noir)
                                    .into(holder.imageTri);
                        }

                        break;
                }

                break;
            case "casher":
                holder.imageTri.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.GONE);


                // 21 characters is the length of "Cet additif n'est pas", matched whole here and
                // mapped to juif_rouge, while "Cet additif est cashe" selects juif_vert; text
                // under 21 characters makes substring throw.
                String texteCasher = additif.getCasher().substring(0,21);
                switch (texteCasher) {
                    case "Cet additif est doute":

                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.juif_jaune)
                                    .into(holder.imageTri);
                        }
                        break;
                    case "Cet additif est cashe":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.juif_vert)
                                    .into(holder.imageTri);
                        }
                        break;
                    case "Cet additif n'est pas":
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.juif_rouge)
                                    .into(holder.imageTri);
                        }
                        break;
                    // Unmatched prefixes get juif_noir.
                    default:
                        if (holder.imageTri != null) {
                            Picasso.with(holder.id.getContext())
                                    .load(R.drawable.juif_noir)
                                    .into(holder.imageTri);
                        }
                        break;
                }

                break;
            // Reached by the "Numéro" fallback set in the holder and by any other stored value.
            default:
                holder.imageTri.setVisibility(View.GONE);
                holder.type.setVisibility(View.VISIBLE);
                break;
        }

        // Reads the origin back from the TextView set above and compares a lowercased 12-character
        // prefix against the lowercase labels. Unknown prefixes, and origin text under 12
        // characters, get the inconu icon.
        String texteOrigine = holder.origine.getText().toString().substring(0, Math.min(12, holder.origine.length())).toLowerCase();
        // Only the first 12 characters decide, so every origin sharing a prefix shares an icon:
        // anything starting "parfois issu" gets egg and anything starting "produit issu" gets bug,
        // whatever follows.
        switch (texteOrigine) {
            case "issu de porc":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.pig)
                            .into(holder.imageOrigine);
                }
                break;
            case "issu d'anima":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.cow)
                            .into(holder.imageOrigine);
                }
                break;
            // toLowerCase keeps accents, so this case needs the accented é; an origin written
            // without it falls to inconu.
            case "issu de végé":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.salad)
                            .into(holder.imageOrigine);
                }
                break;
            case "issu de miné":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.mineral2)
                            .into(holder.imageOrigine);
                }
                break;
            case "produit issu":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.bug)
                            .into(holder.imageOrigine);
                }
                break;
            case "extraits d'a":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.algue)
                            .into(holder.imageOrigine);
                }
                break;
            case "produit de s":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.chemistry)
                            .into(holder.imageOrigine);
                }
                break;
            case "issu de mati":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.fat)
                            .into(holder.imageOrigine);
                }
                break;
            case "d'origine mi":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.microb)
                            .into(holder.imageOrigine);
                }
                break;
            case "issu de lait":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.lait)
                            .into(holder.imageOrigine);
                }
                break;
            case "parfois de p":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.fish)
                            .into(holder.imageOrigine);
                }
                break;
            case "parfois bovi":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.bovin)
                            .into(holder.imageOrigine);
                }
                break;
            case "parfois issu":
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.egg)
                            .into(holder.imageOrigine);
                }
                break;

                default:
                if (holder.imageOrigine != null) {
                    Picasso.with(holder.id.getContext())
                            .load(R.drawable.inconu)
                            .into(holder.imageOrigine);
                }
                break;
        }



        // The colour strip combines a 0 risk like the risk icon. With allergy 0 it only looks at
        // hyperactivity. With allergy 2 or 3 it ignores hyperactivity.
        switch (additif.getRisque()) {
            case 1:
                holder.couleur_id.setBackgroundResource(R.drawable.risk1);
                break;
            case 2:
                holder.couleur_id.setBackgroundResource(R.drawable.risk2);
                break;
            case 3:
                holder.couleur_id.setBackgroundResource(R.drawable.risk3);
                break;
            case 4:
                holder.couleur_id.setBackgroundResource(R.drawable.risk4);
                break;
            case 5:
                holder.couleur_id.setBackgroundResource(R.drawable.risk5);
                break;
            // Examples: allergy 0 with hyperactivity 1 gives risk1, allergy 0 with hyperactivity 0
            // gives risk0, and allergy 3 gives risk3 whatever the hyperactivity.
            case 0:
                //la base c ' est #0 donc il est une union

                if (additif.getRisqueAlergie()==0){

                    //n'a pas d'alérgie une hypéractivité


                      if ( holder.riskHyper == 1){
                          holder.couleur_id.setBackgroundResource(R.drawable.risk1);


                      }
                      //c'est quelque un qui a pas d'alergie et pas d'hyper risk#0
                      else{

                        holder.couleur_id.setBackgroundResource(R.drawable.risk0);

                    }

                }else{
                    // Only allergy 2 and 3 have a case here; any other non-zero allergy value,
                    // such as 1, sets no background, so the strip keeps whatever the holder last
                    // drew.
                    switch (additif.getRisqueAlergie()) {
                        case 2:
                            holder.couleur_id.setBackgroundResource(R.drawable.risk2);
                            break;
                        case 3:
                            holder.couleur_id.setBackgroundResource(R.drawable.risk3);
                            break;


                    }

                }


                break;
            // Risks outside 0 to 5 also leave the strip as it was.
            default:
                break;
        }
        // Set on every bind from the position, so rows alternate theme_bleu at even positions (0,
        // 2, ...) and theme_gris at odd ones even when holders are recycled.
        if (position%2==0){
            holder.couleur_ligne.setBackgroundResource(R.drawable.theme_bleu);

        }else{
            holder.couleur_ligne.setBackgroundResource(R.drawable.theme_gris);


        }

    }

    /**
     * Scales the row from 1.0 to 1.0 on both axes around its centre (pivot 0.5 of its own width
     * and height) for FADE_DURATION milliseconds.
     */
    private void setFadeAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    @Override
    public int getItemCount() {
        // RecyclerView binds positions 0 to size - 1 from this count.
        return hallalList.size();
    }
}
