/*
 * Builds the geometry for the hat worn through ShameHatItem: a humanoid layer whose head carries
 * ten stacked boxes and whose hat part is empty. ShameHatItem builds the model from this
 * definition on first use and passes the resulting root part to the constructor.
 */
package com.example.examplemod;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class ShameHatModel extends HumanoidModel<LivingEntity> {
    public ShameHatModel(ModelPart root) { super(root); }
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The head is declared with no boxes of its own, so only the tiers added below are drawn
        // with it.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Empty hat layer
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Pointed hat geometry: stacked tiers narrowing to a tip at y = -76
        head.m_171599_("h1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5.0F, -10.0F, -5.0F, 10.0F, 2.0F, 10.0F), PartPose.f_171404_);
        // Each tier starts where the one before ends and is 0.5 narrower on every side: h1 spans y
        // -10 to -8 at width 10, h2 -12 to -10 at width 9, down to h10 from -76 to -60 at width 1,
        // while heights grow from 2 to 16. The first and third numbers are minus half the width
        // and depth, keeping every tier centred on the head.
        head.m_171599_("h2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.5F, -12.0F, -4.5F, 9.0F, 2.0F, 9.0F), PartPose.f_171404_);
        head.m_171599_("h3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -15.0F, -4.0F, 8.0F, 3.0F, 8.0F), PartPose.f_171404_);
        head.m_171599_("h4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.5F, -19.0F, -3.5F, 7.0F, 4.0F, 7.0F), PartPose.f_171404_);
        head.m_171599_("h5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -24.0F, -3.0F, 6.0F, 5.0F, 6.0F), PartPose.f_171404_);
        head.m_171599_("h6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, -30.0F, -2.5F, 5.0F, 6.0F, 5.0F), PartPose.f_171404_);
        head.m_171599_("h7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -38.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.f_171404_);
        head.m_171599_("h8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.5F, -48.0F, -1.5F, 3.0F, 10.0F, 3.0F), PartPose.f_171404_);
        head.m_171599_("h9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.0F, -60.0F, -1.0F, 2.0F, 12.0F, 2.0F), PartPose.f_171404_);
        head.m_171599_("h10", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-0.5F, -76.0F, -0.5F, 1.0F, 16.0F, 1.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
