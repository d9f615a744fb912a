/*
 * Builds a tabbed pager from stored settings: a ViewPager of fragments plus a MagicIndicator strip
 * of title views whose look depends on a type code from 1 to 5. The chained setters only store
 * values, and initView reads them, so they must be called first. initView then installs a page
 * listener, the fragment adapter and a CommonNavigator whose adapter builds the title views and
 * the underline indicator. Each title view created is kept in a list. The page listener uses that
 * list to bold only the selected title. For types 1 and 5 the titles sit in badge wrappers, and
 * the updateCornersMark methods change those count badges later.
 */
package com.pribenix.yuntulibrary.ui.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.pribenix.yuntulibrary.R;
import com.pribenix.yuntulibrary.interfaces.SelectInterface;
import com.pribenix.yuntulibrary.ui.adapter.MagicIndicatorViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MagicIndicatorManager {

    /**
     * Must be set before initView, which adds a listener and an adapter to it without a null
     * check.
     */
    private ViewPager viewPager;

    /**
     * Page shown first after initView, and the title that is made bold when its view is built;
     * out-of-range values leave the pager on its default page.
     */
    private int position;

    /**
     * Underline color for indicator types 4 and 5; types 1 and 3 color the line with the selected
     * text color instead.
     */
    private int selectLineColor;

    private boolean isAdjustMode = true;

    /**
     * Replaced with a new navigator on every initView call, even one that returns early.
     */
    private CommonNavigator commonNavigator;

    /**
     * Its size is the navigator's tab count, and each title view reads its text by index.
     */
    private List<String> titleList = new ArrayList<>();

    private MagicIndicator magicIndicator;

    /**
     * An empty or null list makes initView stop before anything is bound.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Badge counts read only when title views are built; later changes go through
     * updateCornersMark or updateCornersMark2.
     */
    private List<Integer> countList = new ArrayList<>();

    /**
     * Every title view created, in creation order, for any type that builds titles; the page
     * listener walks it to reset and bold typefaces.
     */
    private List<SimplePagerTitleView> simplePagerTitleViewList = new ArrayList();

    /**
     * Filled only by types 1 and 5, so the badge update methods do nothing for other types.
     */
    private List<BadgePagerTitleView> badgePagerTitleViewList = new ArrayList();

    private SelectInterface selectInterface;

    /**
     * Kept so a later initView can remove the listener it added before.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * When true, the navigator adapter gives tabs 0 and 3 a weight of 1.3 and every other tab 1.
     */
    private boolean isTitleWeight;

    public void setSelectInterface(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    /**
     * Like the other setters, this only stores the value; nothing changes on screen until initView
     * runs.
     */
    public MagicIndicatorManager setMagicIndicator(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
        return this;
    }

    public MagicIndicatorManager setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public MagicIndicatorManager setTitleList(List<String> titleList) {
        this.titleList = titleList;
        return this;
    }

    public MagicIndicatorManager setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public MagicIndicatorManager setCountList(List<Integer> countList) {
        this.countList = countList;
        return this;
    }

    public MagicIndicatorManager setPosition(int position) {
        this.position = position;
        return this;
    }

    public MagicIndicatorManager setLineColor(int color) {
        this.selectLineColor = color;
        return this;
    }

    public MagicIndicatorManager setIsAdjustMode(boolean isAdjustMode) {
        this.isAdjustMode = isAdjustMode;
        return this;
    }

    public MagicIndicatorManager isChangeTitleWeight(boolean isTitleWeight) {
        this.isTitleWeight = isTitleWeight;
        return this;
    }


    /**
     * Null until the first initView call, then the navigator built by the latest call.
     */
    public CommonNavigator getCommonNavigator() {
        return commonNavigator;
    }

    /**
     * 根据模式初始化TabLayout各自的逻辑和UI
     *
     * @param type 样式类型（1~5）
     * @param size 字体大小
     */
    public void initView(Context context, FragmentManager fm, final int type, final float size,
                         final int selectTvColor, final int unSelectTvColor) {
        // Both view lists are emptied so that list index i matches tab i again once the new
        // navigator builds its titles from index 0.
        simplePagerTitleViewList.clear();
        badgePagerTitleViewList.clear();
        commonNavigator = new CommonNavigator(context);
        // With no titles or no fragments, the method returns after making a bare navigator, so no
        // adapter or indicator is bound.
        if (titleList == null || titleList.size() == 0) {
            return;
        }
        if (fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        // Adjust mode is forced off here whatever setIsAdjustMode stored, so the padding branches
        // in the title builders run unless a caller changes it through getCommonNavigator.
        commonNavigator.setAdjustMode(false);
        // The listener from an earlier initView call is removed before a new one is added, so
        // selectIndex fires once per page change.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                if (selectInterface != null) {
                    selectInterface.selectIndex(index);
                }
                // Raises the offscreen limit so every page up to the one selected stays alive;
                // selecting page 3 lifts the limit to 4, and it is never lowered here.
                if (viewPager.getOffscreenPageLimit() < index + 1) {
                    viewPager.setOffscreenPageLimit(index + 1);
                }
                if (simplePagerTitleViewList == null && simplePagerTitleViewList.size() <= 0) {
                    return;
                }
                // Clears bold from every title before the selected one is bolded, so only one
                // title is bold at a time.
                for (int i = 0; i < simplePagerTitleViewList.size(); i++) {
                    if (i < simplePagerTitleViewList.size()) {
                        simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                // The bounds check guards against an index that has no title view in the list.
                if (index >= 0 && index < simplePagerTitleViewList.size()) {
                    simplePagerTitleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The adapter is set after the listener is registered, and ViewPagerHelper.bind connects
        // the pager's scrolling to the indicator.
        viewPager.setAdapter(new MagicIndicatorViewPagerAdapter(fm, fragmentList));
        setCommonNavigatorAdapter(type, size, selectTvColor, unSelectTvColor);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Jumps to the stored start page without animation; with position 2 and five titles the
        // pager opens on the third page.
        if (position >= 0 && position < titleList.size()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Installs an adapter whose title views and indicator depend on type; types 1 and 5 wrap
     * titles in badge views, types 2 and 3 return plain titles, type 4 uses scaling titles, and
     * other values return null.
     */
    private void setCommonNavigatorAdapter(final int type, final float size,
                                           final int selectTvColor, final int unSelectTvColor) {
        if (commonNavigator == null) {
            return;
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Every view built here is appended to simplePagerTitleViewList, so get(position)
                // finds the view just created only when titles are built in index order from an
                // empty list.
                switch (type) {
                    case 1:
                    case 5:
                        ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                        simplePagerTitleViewList.add(simplePagerTitleView);
                        simplePagerTitleView.setText(titleList.get(index));
                        simplePagerTitleView.setTextSize(size);
                        simplePagerTitleView.setNormalColor(unSelectTvColor);
                        simplePagerTitleView.setSelectedColor(selectTvColor);
                        if (position == index) {
                            simplePagerTitleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // Tapping a title jumps straight to its page without animation; this fires
                        // onPageSelected, which updates the bold title.
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index, false);
                            }
                        });

                        //红点样式
                        BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                        badgePagerTitleViewList.add(badgeTitleView);
                        badgeTitleView.setInnerPagerTitleView(simplePagerTitleView);

                        View view1 = LayoutInflater.from(context).inflate(R.layout.magic_circle_tab_count_badge_layout, null);
                        TextView tvRed = (TextView) view1;
                        // A badge is shown only when countList has a positive entry for this
                        // index; missing, zero or negative counts hide it and clear its text.
                        if (countList != null && countList.size() > 0 && index < countList.size() && countList.get(index) > 0) {
                            tvRed.setVisibility(View.VISIBLE);
                            tvRed.setText(formatBadgeNumber(countList.get(index)));
                        } else {
                            tvRed.setVisibility(View.GONE);
                            tvRed.setText("");
                        }

                        badgeTitleView.setBadgeView(view1);
                        // The badge sits at the top of the title content, pulled 3dp in from the
                        // content's right edge.
                        badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(Utils.getApp(), 3)));
                        badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                        if (!commonNavigator.isAdjustMode()) {
                            badgeTitleView.setPaddingRelative(UIUtil.dip2px(Utils.getApp(), 5),
                                    0, 0, 0);
                            // The last tab also gets 5dp of end padding, so the strip has the same
                            // spacing after it as before it.
                            if (index == titleList.size() - 1) {
                                badgeTitleView.setPaddingRelative(UIUtil.dip2px(Utils.getApp(), 5),
                                        0, UIUtil.dip2px(Utils.getApp(), 5), 0);
                            }
                        }
                        // With auto-cancel off, the badge stays visible after its tab is selected
                        // until an update method hides it.
                        badgeTitleView.setAutoCancelBadge(false);
                        // Shifts the badge wrapper sideways by 12dp converted to pixels.
                        badgeTitleView.offsetLeftAndRight(UIUtil.dip2px(Utils.getApp(), 12));
                        return badgeTitleView;

                    case 2:
                    case 3:
                        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                        simplePagerTitleViewList.add(colorFlipPagerTitleView);
                        colorFlipPagerTitleView.setText(titleList.get(index));
                        colorFlipPagerTitleView.setTextSize(size);
                        colorFlipPagerTitleView.setNormalColor(unSelectTvColor);
                        colorFlipPagerTitleView.setSelectedColor(selectTvColor);
                        // Types 2 and 3 use 30dp of start padding, and the last tab also gets 30dp
                        // of end padding.
                        if (!commonNavigator.isAdjustMode()) {
                            colorFlipPagerTitleView.setPaddingRelative(UIUtil.dip2px(Utils.getApp(), 30),
                                    0, 0, 0);
                            if (index == titleList.size() - 1) {
                                colorFlipPagerTitleView.setPaddingRelative(UIUtil.dip2px(Utils.getApp(), 30), 0, UIUtil.dip2px(Utils.getApp(), 30), 0);
                            }
                        }
                        if (position == index) {
                            simplePagerTitleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index, false);
                            }
                        });
                        return colorFlipPagerTitleView;

                    case 4:
                        ScaleTransitionPagerTitleView colorFlipPagerTitleView1 = new ScaleTransitionPagerTitleView(context);
                        simplePagerTitleViewList.add(colorFlipPagerTitleView1);
                        colorFlipPagerTitleView1.setText(titleList.get(index));
                        colorFlipPagerTitleView1.setTextSize(size);
                        colorFlipPagerTitleView1.setNormalColor(unSelectTvColor);
                        colorFlipPagerTitleView1.setSelectedColor(selectTvColor);
                        // Type 4 pads every title 15dp on both sides, whatever the adjust mode.
                        colorFlipPagerTitleView1.setPadding(UIUtil.dip2px(context, 15), 0, UIUtil.dip2px(context, 15), 0);
                        if (position == index && type == 4) {
                            simplePagerTitleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        colorFlipPagerTitleView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index, false);
                            }
                        });
                        return colorFlipPagerTitleView1;

                    default:
                        return null;
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Type 2 falls to the default branch, so it has no underline; any other value
                // missing here does the same.
                switch (type) {
                    case 1:
                        LinePagerIndicator linePagerIndicator1 = new LinePagerIndicator(context);
                        linePagerIndicator1.setMode(LinePagerIndicator.MODE_EXACTLY);
                        linePagerIndicator1.setLineHeight(UIUtil.dip2px(context, 3));
                        linePagerIndicator1.setRoundRadius(UIUtil.dip2px(context, 1.5));
                        linePagerIndicator1.setLineWidth(UIUtil.dip2px(context, 15));
                        linePagerIndicator1.setStartInterpolator(new AccelerateInterpolator());
                        linePagerIndicator1.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        linePagerIndicator1.setColors(selectTvColor);
                        return linePagerIndicator1;

                    case 4:
                        LinePagerIndicator linePagerIndicator4 = new LinePagerIndicator(context);
                        linePagerIndicator4.setMode(LinePagerIndicator.MODE_EXACTLY);
                        // Type 4 draws a thicker 7dp bar, 34dp wide, lifted 6dp from the bottom.
                        linePagerIndicator4.setYOffset(UIUtil.dip2px(context, 5 + 1));
                        linePagerIndicator4.setLineHeight(UIUtil.dip2px(context, 6 + 1));
                        linePagerIndicator4.setRoundRadius(UIUtil.dip2px(context, 4));
                        linePagerIndicator4.setLineWidth(UIUtil.dip2px(context, 32 + 2));
                        linePagerIndicator4.setStartInterpolator(new AccelerateInterpolator());
                        linePagerIndicator4.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        linePagerIndicator4.setColors(selectLineColor);
                        return linePagerIndicator4;

                    case 5:
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25));
                        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        linePagerIndicator.setColors(selectLineColor);
                        return linePagerIndicator;

                    case 3:
                        LinePagerIndicator linePagerIndicator2 = new LinePagerIndicator(context);
                        linePagerIndicator2.setMode(LinePagerIndicator.MODE_EXACTLY);
                        linePagerIndicator2.setLineHeight(UIUtil.dip2px(context, 2));
                        linePagerIndicator2.setLineWidth(UIUtil.dip2px(context, 26));
                        linePagerIndicator2.setRoundRadius(UIUtil.dip2px(context, 1));
                        linePagerIndicator2.setStartInterpolator(new AccelerateInterpolator());
                        linePagerIndicator2.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        linePagerIndicator2.setColors(selectTvColor);
                        return linePagerIndicator2;

                    default:
                        return null;
                }
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                //是否变换权重
                if (isTitleWeight) {
                    if (index == 0) {
                        return 1.3f;
                    } else if (index == 3) {
                        return 1.3f;
                    }
                    return 1f;
                } else {
                    return super.getTitleWeight(context, index);
                }
            }
        });
    }


    /**
     * Applies only when the list has one entry per badge view; positive counts show and update a
     * badge, and zero or negative counts leave that badge as it was.
     */
    public void updateCornersMark(List<Integer> countList) {
        if (countList != null && countList.size() > 0 && countList.size() == badgePagerTitleViewList.size()) {
            for (int i = 0; i < badgePagerTitleViewList.size(); i++) {
                if (countList.get(i) > 0) {
                    badgePagerTitleViewList.get(i).getBadgeView().setVisibility(View.VISIBLE);
                    ((TextView) badgePagerTitleViewList.get(i).getBadgeView()).setText(formatBadgeNumber(countList.get(i)));
                }
            }
        }
    }

    /**
     * Shows the badge at index with its formatted count, or hides it when count is zero or less.
     */
    public void updateCornersMark2(final int index, int count) {

        if (count > 0 && index < badgePagerTitleViewList.size()) {
            badgePagerTitleViewList.get(index).getBadgeView().setVisibility(View.VISIBLE);
            ((TextView) badgePagerTitleViewList.get(index).getBadgeView()).setText(formatBadgeNumber(count));
            ((TextView) badgePagerTitleViewList.get(index).getBadgeView()).getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = ((TextView) badgePagerTitleViewList.get(index).getBadgeView()).getMeasuredHeight();
                            ((TextView) badgePagerTitleViewList.get(index).getBadgeView()).getLayoutParams().width = (height + 2);
                            ((TextView) badgePagerTitleViewList.get(index).getBadgeView()).requestLayout();
                            ((TextView) badgePagerTitleViewList.get(index).getBadgeView()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        } else {
            if(index < badgePagerTitleViewList.size()) {
                badgePagerTitleViewList.get(index).getBadgeView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the badge at index into a 6dp dot with the given background, anchored at the content's
     * top right with no offset; its text is left unchanged.
     */
    public void updateCornersMark3(int index) {
        if (index < badgePagerTitleViewList.size()) {
            badgePagerTitleViewList.get(index).getBadgeView().setBackgroundResource(R.drawable.shape_agriculture_circle_bg1);
            badgePagerTitleViewList.get(index).setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleViewList.get(index).setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            badgePagerTitleViewList.get(index).getBadgeView().getLayoutParams().width = UIUtil.dip2px(Utils.getApp(), 6);
            badgePagerTitleViewList.get(index).getBadgeView().getLayoutParams().height = UIUtil.dip2px(Utils.getApp(), 6);
            badgePagerTitleViewList.get(index).getBadgeView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps counts to badge text: 0 or less gives an empty string, 7 gives "7", and 150 gives
     * "99+".
     */
    private String formatBadgeNumber(int num) {
        if (num <= 0) {
            return "";
        } else if (num < 100) {
            return Integer.toString(num);
        } else {
            return "99+";
        }
    }

}
