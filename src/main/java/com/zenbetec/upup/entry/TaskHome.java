/*
 * Serializable bundle of five lists for a task home view: banners, bonus tasks, categories, idea
 * packages and newly adopted ideas. Each setter stores the caller's list itself, and each getter
 * returns that same instance, so changes made through either reference show up in both. Any list
 * left unset stays null.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 点子包任务
 *
 */
public class TaskHome implements Serializable {


    private static final long serialVersionUID = 7158633337938477321L;
    /**
     * Each list defaults to null rather than an empty list, so callers should check for null
     * before iterating.
     */
    private List<Banner> banners;
    private List<BonusTask> bonusTasks;
    private List<IdeaAdoptedCategory> categories;
    private List<IdeaPackage> ideaPackages;
    private List<IdeaAdopted> newIdeaAdoptedList;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<BonusTask> getBonusTasks() {
        return bonusTasks;
    }

    public void setBonusTasks(List<BonusTask> bonusTasks) {
        this.bonusTasks = bonusTasks;
    }

    public List<IdeaAdoptedCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<IdeaAdoptedCategory> categories) {
        this.categories = categories;
    }

    public List<IdeaPackage> getIdeaPackages() {
        return ideaPackages;
    }

    public void setIdeaPackages(List<IdeaPackage> ideaPackages) {
        this.ideaPackages = ideaPackages;
    }

    public List<IdeaAdopted> getNewIdeaAdoptedList() {
        return newIdeaAdoptedList;
    }

    public void setNewIdeaAdoptedList(List<IdeaAdopted> newIdeaAdoptedList) {
        this.newIdeaAdoptedList = newIdeaAdoptedList;
    }
}
