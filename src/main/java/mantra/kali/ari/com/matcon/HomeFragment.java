/*
 * Builds the home screen that lists saved icon records from DBUtils in a ListView, and shows an
 * empty-state layout instead when there are none. Pull-to-refresh reloads the list. The floating
 * action buttons open CircleFragment for a new icon of a chosen shape, tapping a saved row opens
 * it for update, and both replace the flContent container and add the change to the back stack.
 * The options menu covers rating, help, settings, exit and donation, and each row's delete button
 * confirms, fades the row, then removes the record from the database and from the adapter's list.
 * The host activity must implement OnFragmentInteractionListener, because onAttach and onStart
 * both cast to it and throw if it does not.
 */
package mantra.kali.ari.com.matcon;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvovia.matcon.utils.DBUtils;
import com.jalvovia.matcon.utils.IconSample;
import com.jalvovia.matcon.utils.Util;
import com.jalvovia.matcon.utils.utils.ESoftConstants;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 * <p>
 * Activities that contain this fragment must implement the
 * {@link HomeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class HomeFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ListView listViewForSavedWork;
    /**
     * Its spinner is switched on in the refresh listener and switched off by refreshContent after
     * a fixed delay.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Empty-state layout that loadData always shows or hides opposite to the list, so exactly one
     * of the two is visible after each load.
     */
    private LinearLayout hiddenLayout;
    /**
     * Both params are filled from the arguments bundle in onCreate and stay null when the fragment
     * was built without newInstance.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Assigned in onAttach and again in onStart, and cleared in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Wraps the span's translateXPercentage as a Float property, so a property animator can read
     * and set the gradient offset through get and set by name.
     */
    private static final Property<AnimatedColorSpan, Float> ANIMATED_COLOR_SPAN_FLOAT_PROPERTY =
            new Property<AnimatedColorSpan, Float>(Float.class, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY") {
                @Override
                public void set(AnimatedColorSpan span, Float value) {
                    span.setTranslateXPercentage(value);
                }

                @Override
                public Float get(AnimatedColorSpan span) {
                    return span.getTranslateXPercentage();
                }
            };

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The strings go into the arguments bundle rather than fields, so they are still there when
     * the framework recreates the fragment through the empty constructor.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the plain constructor has no arguments, and this check leaves both
        // params null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        PreferenceManager
                .getDefaultSharedPreferences(getContext());
        // This must be assigned before loadData runs, because loadData uses hiddenLayout without a
        // null check.
        hiddenLayout = view.findViewById(R.id.hiddenLayout);
        mSwipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        // Set a listener to be informed when the SwipeRefreshLayout is pulled down
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner is set explicitly so it stays visible until refreshContent's delayed
                // runnable turns it off.
                mSwipeRefreshLayout.setRefreshing(true);

                refreshContent();
            }
        });
        // The list must be found before loadData, otherwise loadData skips attaching the adapter
        // and only toggles the empty-state layout.
        listViewForSavedWork = view.findViewById(R.id.updateviewfilldata);
        loadData();
        // Declared final so each button's click listener can collapse the menu after opening the
        // editor.
        final FloatingActionsMenu fab = view.findViewById(R.id.multiple_actions);
        FloatingActionButton nonePlusButton = view.findViewById(R.id.nonePlusButton);
        // Each button is wired only if the layout contains it; a missing id leaves the others
        // working.
        if (nonePlusButton != null) {
            nonePlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is the lowercase shape key stored in the new IconSample;
                    // the adapter later matches the same keys case-insensitively to choose the
                    // row's letter and background.
                    callRespectiveIconsPage("none", "None", v);
                    if (fab != null) {
                        fab.collapseImmediately();
                    }
                }
            });
        }
        FloatingActionButton circlePlusButton = view.findViewById(R.id.circlePlusButton);
        if (circlePlusButton != null) {
            circlePlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callRespectiveIconsPage("circle", "Circle", v);
                    if (fab != null) {
                        fab.collapseImmediately();
                    }
                }
            });
        }
        FloatingActionButton squarePlusButton = view.findViewById(R.id.squarePlusButton);
        if (squarePlusButton != null) {
            squarePlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callRespectiveIconsPage("square", "Square", v);
                    if (fab != null) {
                        fab.collapseImmediately();
                    }
                }
            });
        }
        FloatingActionButton hrectPlusButton = view.findViewById(R.id.hrectPlusButton);
        if (hrectPlusButton != null) {
            hrectPlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callRespectiveIconsPage("hrect", "Horizontal Rectangle", v);
                    if (fab != null) {
                        fab.collapseImmediately();
                    }
                }
            });
        }
        FloatingActionButton vrectPlusButton = view.findViewById(R.id.vrectPlusButton);
        if (vrectPlusButton != null) {
            vrectPlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callRespectiveIconsPage("vrect", "Vertical Rectangle", v);
                    if (fab != null) {
                        fab.collapseImmediately();
                    }
                }
            });
        }
        return view;
    }

    /**
     * The reload runs synchronously, and the spinner is hidden 1000 ms later whether or not
     * loading took that long.
     */
    private void refreshContent() {
        loadData();
        // A Handler built without a Looper binds to the calling thread, here the main thread that
        // runs the refresh callback, so touching the view from the runnable is allowed.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * With one or more saved records, the empty-state layout is hidden, the list is shown and a
     * fresh adapter is built on every call. With null or empty results, the list is hidden and the
     * empty-state layout is shown.
     */
    private void loadData() {
        // May return null, which is treated the same as an empty list.
        ArrayList<IconSample> listOfSavedWork = DBUtils.getAllRecords();
        if (listOfSavedWork != null && listOfSavedWork.size() > 0) {
            hiddenLayout.setVisibility(View.GONE);
            if (listViewForSavedWork != null) {
                SavedDataAdapter adapter = new SavedDataAdapter(getContext(), R.layout.eachiconlistforhome,
                        listOfSavedWork);
                listViewForSavedWork.setAdapter(adapter);
                listViewForSavedWork.setVisibility(View.VISIBLE);
            }
        } else {
            if (listViewForSavedWork != null) {
                listViewForSavedWork.setVisibility(View.GONE);
            }

            hiddenLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already put in the menu, such as those from the activity, so
        // the main menu is not added twice.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_rate) {
            // This opens the store app through the market scheme; if no app handles that URI,
            // startActivity throws ActivityNotFoundException and the catch opens the web page for
            // the same package instead.
            final Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
            }
            return true;
        } else if (id == R.id.action_help) {
            // The fragment's root view is passed so the drawer lookup in callHelpPage searches
            // this fragment's own layout.
            callHelpPage(getView());
            return true;
        } else if (id == R.id.action_settings) {
            Intent preferencesIntent = new Intent(getActivity(), Preferences.class);
            startActivity(preferencesIntent);
            return true;
        } else if (id == R.id.action_exit) {
            ESoftConstants.showAlertDialog(getContext());
            return true;
        } else if (id == R.id.action_donate) {
            Intent intent = new Intent(getActivity(), DonationsActivity.class);
            startActivity(intent);
            return true;
        }

        // Ids not handled above go to the default handling, which leaves them for the activity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The density string depends on the exact API level: 16 to 18 give XHDPI, 19 to 22 give
     * XXHDPI, and any other level, lower or higher, gives XXXHDPI; for example API 21 builds
     * IconSample(type, "None", "XXHDPI"). The sample is sent with ICON_ACTIVITY set to NEW, and
     * CircleFragment replaces flContent under back stack name circlefragment, so Back returns
     * here.
     */
    public void callRespectiveIconsPage(String iconImageType, String titleContent, View view) {
        Bundle extra = new Bundle();
        Class fragmentClass = CircleFragment.class;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XHDPI"));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XHDPI"));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XHDPI"));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XXHDPI"));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XXHDPI"));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XXHDPI"));
        } else {
            extra.putSerializable("ICON_TYPE", new IconSample(iconImageType, "None", "XXXHDPI"));
        }
        extra.putSerializable("ICON_ACTIVITY", "NEW");
        if (fragmentClass != null) {

            Fragment fragment = null;
            try {
                // newInstance needs a public no-argument constructor; if it fails, the exception
                // is printed and no navigation happens.
                fragment = (Fragment) fragmentClass.newInstance();
                fragment.setArguments(extra);
                // Insert the fragment by replacing any existing fragment
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                // The four animations cover enter, exit, and the reverse pair played when the back
                // stack is popped.
                fTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                fTransaction.replace(R.id.flContent, fragment).addToBackStack("circlefragment").commit();
                // Close the navigation drawer
                DrawerLayout drawer = view.findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.START);
                }
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses the same replace-and-back-stack steps as callRespectiveIconsPage, but opens
     * HelpFragment with an empty bundle under back stack name helpfragment.
     */
    public void callHelpPage(View view) {
        Bundle extra = new Bundle();
        Class fragmentClass = HelpFragment.class;
        if (fragmentClass != null) {

            Fragment fragment = null;
            try {
                fragment = (Fragment) fragmentClass.newInstance();
                fragment.setArguments(extra);
                // Insert the fragment by replacing any existing fragment
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                fTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                fTransaction.replace(R.id.flContent, fragment).addToBackStack("helpfragment").commit();
                // Close the navigation drawer
                DrawerLayout drawer = view.findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.START);
                }
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The saved IconSample is passed as it is, tagged UPDATE instead of NEW, so CircleFragment
     * receives the stored record rather than a fresh sample.
     */
    public void updateRespectiveIconsPage(IconSample passedIcon, View view) {
        Bundle extra = new Bundle();
        Class fragmentClass = CircleFragment.class;
        extra.putSerializable("ICON_TYPE", passedIcon);
        extra.putSerializable("ICON_ACTIVITY", "UPDATE");
        if (fragmentClass != null) {
            Fragment fragment = null;
            try {
                fragment = (Fragment) fragmentClass.newInstance();
                fragment.setArguments(extra);
                // Insert the fragment by replacing any existing fragment
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                fTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                fTransaction.replace(R.id.flContent, fragment).addToBackStack("circlefragment").commit();
                // Close the navigation drawer
                DrawerLayout drawer = view.findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.START);
                }
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Forwards the URI to the host only while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The ClassCastException is rethrown with a message naming the host, so a host without
            // the interface fails as soon as it is attached.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The cast is repeated against the hosting activity each time the fragment starts,
            // with the same failure if the interface is missing.
            mListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops onButtonPressed from calling into an activity the fragment
        // has left.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Inner rather than static so rows can call updateRespectiveIconsPage and the fragment's
     * resources. The list given to the constructor is shared with ArrayAdapter, so removing from
     * items and calling notifyDataSetChanged changes what the list shows.
     */
    public class SavedDataAdapter extends ArrayAdapter {
        Context context;
        ArrayList<IconSample> items;

        public SavedDataAdapter(Context context, int textViewResourceId, ArrayList<IconSample> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            items = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their SavedWorkHolder in the view tag, so the findViewById
            // lookups run only when a row is first inflated.
            View view = convertView;
            SavedWorkHolder holder = null;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            if (view == null) {
                view = inflater.inflate(R.layout.eachiconlistforhome, null);

                holder = new SavedWorkHolder();
                holder.deleteImageBtn = view.findViewById(R.id.deleteImageBtn);
                holder.icontextdummy = view.findViewById(R.id.icontextdummy);

                holder.shapedrawable = view.findViewById(R.id.shapedrawable);
                holder.card = view.findViewById(R.id.card_view_eachitem);
                view.setTag(holder);
            } else {
                holder = (SavedWorkHolder) view.getTag();
            }
            if (items != null) {
                // position indexes the shared list, so the delete handler below removes this same
                // index.
                final IconSample currentIcon = items.get(position);
                if (currentIcon != null) {
                    if (holder.icontextdummy != null) {
                        holder.icontextdummy.setText(currentIcon.getProjectName());
                        if (currentIcon.getBackgroundColor() == Color.WHITE && currentIcon.getBackgroundColor() != 0) {
                            holder.icontextdummy.setTextColor(Color.parseColor("#607D8B"));
                        } else {
                            holder.icontextdummy.setTextColor(Color.WHITE);
                            holder.icontextdummy.setTextColor(Color.parseColor("#607D8B"));
                        }

                        // Tapping the project name opens this record for editing, the same as
                        // tapping the shape badge.
                        holder.icontextdummy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateRespectiveIconsPage(currentIcon, v);
                            }
                        });
                    }
                    String iconType = currentIcon.getIconType();
                    // Stays empty when the type matches none of the known keys, so the badge shows
                    // no letter.
                    String shapeLetter = "";
                    // The match ignores case, and the "_dogear" variants share the plain shape's
                    // letter and background. A null, empty or unknown type shows an empty letter
                    // and leaves the background unchanged.
                    if (iconType != null && !"".equalsIgnoreCase(iconType)) {
                        if ("none".equalsIgnoreCase(iconType)) {
                            shapeLetter = "N";
                            holder.shapedrawable.setBackground(HomeFragment.this.getResources().getDrawable(R.drawable.noneshapebg));
                        } else if ("circle".equalsIgnoreCase(iconType)) {
                            shapeLetter = "C";
                            holder.shapedrawable.setBackground(HomeFragment.this.getResources().getDrawable(R.drawable.circleshapebg));
                        } else if ("square".equalsIgnoreCase(iconType) || "square_dogear".equalsIgnoreCase(iconType)) {
                            shapeLetter = "S";
                            holder.shapedrawable.setBackground(HomeFragment.this.getResources().getDrawable(R.drawable.sqyareshapebg));
                        } else if ("hrect".equalsIgnoreCase(iconType) || "hrect_dogear".equalsIgnoreCase(iconType)) {
                            shapeLetter = "H";
                            holder.shapedrawable.setBackground(HomeFragment.this.getResources().getDrawable(R.drawable.hrectshapebg));
                        } else if ("vrect".equalsIgnoreCase(iconType) || "vrect_dogear".equalsIgnoreCase(iconType)) {
                            shapeLetter = "V";
                            holder.shapedrawable.setBackground(HomeFragment.this.getResources().getDrawable(R.drawable.vrectshapebg));
                        }
                    }
                    if (holder.shapedrawable != null) {
                        holder.shapedrawable.setText(shapeLetter);
                        // A stored colour of 0 counts as unset, and the letter falls back to
                        // #607D8B.
                        if (currentIcon.getForeTextColor() != 0) {
                            holder.shapedrawable.setTextColor(currentIcon.getForeTextColor());
                        } else {
                            holder.shapedrawable.setTextColor(Color.parseColor("#607D8B"));
                        }
                        // The badge drawable is tinted only for a non-zero background; otherwise
                        // it keeps the shape background chosen above.
                        if (currentIcon.getBackgroundColor() != 0) {
                            Util.colorAXMLDrawable(holder.shapedrawable, currentIcon.getBackgroundColor());
                        }
                        holder.shapedrawable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateRespectiveIconsPage(currentIcon, v);
                            }
                        });
                    }

                    if (holder.card != null) {
                        if (currentIcon.getBackgroundColor() != 0) {
                            // The card uses the record's background colour lightened by 0.5 and
                            // gets rounded corners of radius 10 pixels; a zero colour gives a
                            // plain white card.
                            int cardBgColor = Util.lighter(currentIcon.getBackgroundColor(), 0.5f);
                            holder.card.setCardBackgroundColor(cardBgColor);
                            holder.card.setPreventCornerOverlap(true);
                            holder.card.setRadius(10);
                        } else {
                            holder.card.setCardBackgroundColor(Color.WHITE);
                        }
                    }
                    //To make the item ui changeable from item origin.
                    final View finalMainView = view;
                    if (holder.deleteImageBtn != null) {
                        // On white or unset backgrounds, the delete icon is tinted grey so it
                        // stays visible. On other colours, the black icon is used as is.
                        if (currentIcon.getBackgroundColor() != 0 && currentIcon.getBackgroundColor() != Color.WHITE) {
                            Drawable originalIcon = getContext().getResources().getDrawable(R.drawable.ic_delete_black_36dp_2x);
                            holder.deleteImageBtn.setImageDrawable(originalIcon);
                        } else {
                            Drawable originalIcon = getContext().getResources().getDrawable(R.drawable.ic_delete_black_36dp_2x);
                            holder.deleteImageBtn.setImageDrawable(Util.convertDrawableToGrayScale(originalIcon, Color.parseColor("#607D8B") /* <- Desired color */));
                        }
                        holder.deleteImageBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // The dialog cannot be dismissed by tapping outside or pressing
                                // Back, so only OK or Cancel closes it; Cancel has no listener and
                                // only dismisses.
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(context.getString(R.string.delete_confirm_msg))
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.global_key_ok, new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                                // The row fades out over 1000 ms. Then the record is
                                                // deleted by id, removed from the list at the bound
                                                // position, and the list is refreshed. The alpha is
                                                // reset to 1 last because the same view is recycled
                                                // for another row, which would otherwise stay
                                                // invisible.
                                                finalMainView.animate()
                                                        .setDuration(1000)
                                                        .alpha(0)
                                                        .withEndAction(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                DBUtils.deleteRecordById(currentIcon.getId());
                                                                items.remove(position);
                                                                notifyDataSetChanged();
                                                                finalMainView.setAlpha(1);
                                                            }
                                                        });

                                            }
                                        })
                                        .setNegativeButton(R.string.global_key_cancel, null)
                                        .show();
                            }
                        });
                    }

                }
            }

            return view;
        }

        /**
         * Caches the four child views of a row, and is stored as the row's tag.
         */
        class SavedWorkHolder {
            ImageView deleteImageBtn;
            TextView icontextdummy;
            TextView shapedrawable;
            CardView card;
        }
    }

    /**
     * A span that renders the contents in a rainbow-like gradient.
     */
    private static class AnimatedColorSpan extends CharacterStyle implements UpdateAppearance {
        /**
         * Loaded once from the rainbow array resource in the constructor.
         */
        private final int[] colors;
        /**
         * Created on the first updateDrawState and reused afterwards; only its local matrix
         * changes between draws.
         */
        private Shader shader = null;
        private Matrix matrix = new Matrix();
        /**
         * The gradient offset as a fraction of the gradient length, read in updateDrawState on
         * each draw.
         */
        private float translateXPercentage = 0;

        public AnimatedColorSpan(Context context) {
            colors = context.getResources().getIntArray(R.array.rainbow);
        }

        public void setTranslateXPercentage(float percentage) {
            translateXPercentage = percentage;
        }

        public float getTranslateXPercentage() {
            return translateXPercentage;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setStyle(Paint.Style.FILL);
            // The gradient length is the text size times the number of colours; for example a 40
            // px text size with 5 colours gives a 200 px band.
            float width = paint.getTextSize() * colors.length;
            if (shader == null) {
                // The gradient is built once, so its length follows the text size at the first
                // draw; MIRROR reflects it outside that length, so shifts never show a gap.
                shader = new LinearGradient(0, 0, 0, width, colors, null, Shader.TileMode.MIRROR);
            }
            matrix.reset();

            // The gradient is defined along the y axis, and the 90 degree rotation turns it to run
            // horizontally along the text.
            matrix.setRotate(90);

            // The shift is the percentage times the band length: 0.5 of a 200 px band moves the
            // colours 100 px, and because the tiles mirror, the pattern repeats every two band
            // lengths.
            matrix.postTranslate(translateXPercentage * width, 0);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
    }
}
